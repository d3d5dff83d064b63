package app.gallery.picker;

import android.util.Log;

import com.google.android.gms.internal.mlkit_common.t0_2;

import java.util.Map;
import java.util.Set;

import b8.j_2;

import d8.e_2;

import lambdas.g_2;

import k8.p_2;

import t8.y_2;

import w5.m_2;

/**
 * Handles the permission map from the request launcher. A granted entry goes on to the purchase
 * check, and a denied one opens app settings.
 */
public final class PermissionResultCoroutine extends g_2 implements p_2 {

    public final Map permissions;

    public final GalleryBottomSheet host;

    public PermissionResultCoroutine(Map permissions, GalleryBottomSheet host, e_2 completion) {
        super(2, completion);
        this.permissions = permissions;
        this.host = host;
    }

    @Override
    public final e_2 create(Object value, e_2 completion) {
        return new PermissionResultCoroutine(this.permissions, this.host, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PermissionResultCoroutine coroutine = (PermissionResultCoroutine) create((y_2) p1, (e_2) p2);
        j_2 result = j_2.a;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        t0_2.j(value);
        Set<Map.Entry> entries = this.permissions.entrySet();
        String camera;
        GalleryBottomSheet galleryBottomSheet = this.host;

        // Every entry is acted on in map order, so a map with several handled keys triggers
        // several actions.
        for (Map.Entry entry : entries) {

            camera = (String) entry.getKey();
            if (m_2.a(camera, "android.permission.CAMERA")) {

                // Unboxing expects a non-null Boolean; a null value would throw.
                if ((Boolean) entry.getValue()) {
                    galleryBottomSheet.checkPurchaseAndPick("captureImage");
                } else {
                    GalleryBottomSheet.openAppSettings(galleryBottomSheet);
                }

            } else if (m_2.a(camera, "android.permission.READ_EXTERNAL_STORAGE")) {
                Log.d("1234", "permission: ");

                if ((Boolean) entry.getValue()) {
                    galleryBottomSheet.checkPurchaseAndPick("GALLERY");
                } else {
                    GalleryBottomSheet.openAppSettings(galleryBottomSheet);
                }
            }
        }

        return j_2.a;
    }
}
