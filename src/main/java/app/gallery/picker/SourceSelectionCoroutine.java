/*
 * Coroutine body that acts on one GalleryItem for the gallery sheet, switching on the ordinal of
 * the item's type. Ordinal 0 checks image-read permissions and ordinal 1 checks the camera
 * permission. Each of these either starts a pick through checkPurchaseAndPick or shows a
 * permission dialog with an explanatory string. Ordinals 2 and 3 set BitmapHolder.galleryType to
 * ACTUAL and pick with "SAMPLE" or "ACTUAL". Any other ordinal does nothing.
 */
package app.gallery.picker;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import kotlin.ResultKt;

import kotlin.Unit;

import holder.BitmapHolder;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.permission.PermissionDialogType;

import kotlinx.coroutines.CoroutineScope;

import w5.m_2;

public final class SourceSelectionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final GalleryItem item;
    public final GalleryBottomSheet host;

    public SourceSelectionCoroutine(GalleryItem item, GalleryBottomSheet host, Continuation completion) {
        super(2, completion);
        this.item = item;
        this.host = host;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {

        // Each run gets its own instance holding the same item and host with the new completion.
        return new SourceSelectionCoroutine(this.item, this.host, completion);
    }


    /**
     * Runs the body at once on a fresh instance and always returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        SourceSelectionCoroutine coroutine = (SourceSelectionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;

    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Depends on the declaration order of GalleryItemType: reordering its constants changes
        // which branch runs for an item.
        int position = item.type.ordinal();
        boolean status;
        GalleryBottomSheet galleryBottomSheet = this.host;
        switch (position) {
            case 0: {
                Activity activity = galleryBottomSheet.activity;
                // A null activity never reaches the permission check, because the branch ends by
                // throwing.
                if (activity == null) {
                    m_2.s("activity");
                    throw null;
                }

                // From API 33, READ_MEDIA_IMAGES alone decides. Older levels need both
                // READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE granted, and either one missing
                // gives false.
                if (Build.VERSION.SDK_INT >= 33) {
                    status = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
                } else {
                    status = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                }

                if (status) {
                    this.host.checkPurchaseAndPick("GALLERY");
                } else {
                    // When not granted, no pick happens; a dialog tagged
                    // PermissionDialogType.Gallery is shown instead.
                    String string = galleryBottomSheet.n().getString(R.string.allow_access_to_gallery);
                    m_2.d(string, "getString(...)");
                    GalleryBottomSheet.showPermissionDialog(galleryBottomSheet, string, PermissionDialogType.Gallery);
                }
                break;
            }
            case 1: {
                Activity parent = galleryBottomSheet.activity;
                if (parent == null) {
                    m_2.s("activity");
                    throw null;
                }
                // The same CAMERA check is made on both sides of the SDK test.
                if (Build.VERSION.SDK_INT >= 33) {
                    status = ContextCompat.checkSelfPermission(parent, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                } else {
                    status = ContextCompat.checkSelfPermission(parent, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                }

                if (status) {
                    this.host.checkPurchaseAndPick("captureImage");
                } else {
                    String description = galleryBottomSheet.n().getString(R.string.allow_access_to_camera_library);
                    m_2.d(description, "getString(...)");
                    GalleryBottomSheet.showPermissionDialog(galleryBottomSheet, description, PermissionDialogType.Camera);
                }
                break;
            }
            case 2: {
                // No permission is checked here. galleryType is set to ACTUAL before the pick, as
                // in ordinal 3.
                BitmapHolder.galleryType = GalleryItemType.ACTUAL;
                this.host.checkPurchaseAndPick("SAMPLE");
                break;
            }
            case 3: {
                BitmapHolder.galleryType = GalleryItemType.ACTUAL;

                // Any exception from this pick is printed and dropped, so the body still returns
                // Unit. The other branches have no such catch and let exceptions propagate.
                try {
                    this.host.checkPurchaseAndPick("ACTUAL");
                } catch (Exception error) {
                    error.printStackTrace();
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
