/*
 * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for one permission in the given
 * context, through ContextCompat.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission check, handing on to ContextCompat (0 = granted). */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
