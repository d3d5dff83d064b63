/*
 * Coroutine body that acts on a map from permission names to grant results for the gallery sheet.
 * An entry for the camera permission, or for either image-read permission, starts a pick through
 * the host when granted. When refused, it opens app settings instead. Other keys are skipped. If
 * the map holds both camera and image keys, both actions run in the map's iteration order. create
 * copies the map and host into a fresh instance for each run.
 */
package app.gallery.picker;

import android.util.Log;

import kotlin.ResultKt;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import w5.m_2;

public final class PermissionResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Map permissions;

    public final GalleryBottomSheet host;

    public PermissionResultCoroutine(Map permissions, GalleryBottomSheet host, Continuation completion) {
        super(2, completion);
        this.permissions = permissions;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PermissionResultCoroutine(this.permissions, this.host, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new instance and runs its body at once with Unit. The body never suspends, so
        // it finishes on the caller's thread before this returns.
        PermissionResultCoroutine coroutine = (PermissionResultCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        Set<Map.Entry> entries = this.permissions.entrySet();
        String camera;
        GalleryBottomSheet galleryBottomSheet = this.host;

        for (Map.Entry entry : entries) {

            camera = (String) entry.getKey();
            if (m_2.a(camera, "android.permission.CAMERA")) {

                // The value is unboxed from Boolean, so a null grant result throws
                // NullPointerException. For example, CAMERA=true leads to
                // checkPurchaseAndPick("captureImage").
                if ((Boolean) entry.getValue()) {
                    galleryBottomSheet.checkPurchaseAndPick("captureImage");
                } else {
                    GalleryBottomSheet.openAppSettings(galleryBottomSheet);
                }

            } else if (m_2.a(camera, "android.permission.READ_EXTERNAL_STORAGE") || m_2.a(camera, "android.permission.READ_MEDIA_IMAGES")) {
                Log.d("1234", "permission: ");

                if ((Boolean) entry.getValue()) {
                    galleryBottomSheet.checkPurchaseAndPick("GALLERY");
                } else {
                    GalleryBottomSheet.openAppSettings(galleryBottomSheet);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
