/*
 * Routes one callback type for three launcher results, chosen by kind. Kind 0 takes a picked image
 * Uri, kind 1 takes a camera-capture success flag, and any other kind takes a map of permission
 * results. The first two write the shared BitmapHolder.galleryType before asking the sheet to
 * start cropping. The last hands the map to PermissionResultCoroutine on the sheet's view
 * lifecycle scope.
 */
package app.gallery.picker;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import holder.BitmapHolder;

import java.util.Map;

import w5.m_2;

import kotlinx.coroutines.Dispatchers;

public final class PickResultCallback implements ActivityResultCallback {

    public final int kind;
    public final GalleryBottomSheet host;

    public PickResultCallback(GalleryBottomSheet host, int kind) {
        this.kind = kind;
        this.host = host;
    }


    @Override
    public final void onActivityResult(Object value) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) value;
                int i = GalleryBottomSheet.DEFAULT_MODE;
                GalleryBottomSheet sheet = host;

                m_2.e(sheet, "this$0");
                // A null Uri ends the call without changing galleryType or cropping.
                if (uri != null) {
                    GalleryItemType galleryItemType = GalleryItemType.GALLERY;
                    BitmapHolder.galleryType = galleryItemType;
                    sheet.startCrop(uri);
                }
                return;
            }
            case 1: {
                Boolean appSettings = (Boolean) value;
                int i = GalleryBottomSheet.DEFAULT_MODE;
                GalleryBottomSheet sheet = host;
                m_2.e(sheet, "this$0");
                m_2.b(appSettings);
                // Only a true flag sets CAMERA. The crop also needs captureUri to be non-null;
                // otherwise the type changes but no crop starts.
                if (appSettings) {
                    BitmapHolder.galleryType = GalleryItemType.CAMERA;
                    Uri uri = sheet.captureUri;
                    if (uri != null) {
                        sheet.startCrop(uri);
                    }
                }
                return;
            }
            default: {
                Map result = (Map) value;

                int i = GalleryBottomSheet.DEFAULT_MODE;
                GalleryBottomSheet sheet = host;
                m_2.e(sheet, "this$0");
                LifecycleOwner lifeOwner = sheet.getViewLifecycleOwnerLiveData().getValue();
                // The coroutine needs the view's lifecycle, so a permission result arriving while
                // the sheet has no view throws instead of launching.
                if (lifeOwner == null) {
                    throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                }

                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(lifeOwner);
                // Runs on the main dispatcher inside the view lifecycle scope, so it is cancelled
                // if the view is destroyed first.
                BuildersKt.launch(scope,
                        Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        new PermissionResultCoroutine(result, sheet, null)
                );
                return;
            }
        }
    }

}
