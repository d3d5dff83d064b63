package a0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** a = ContextCompat.checkSelfPermission. */
public final class g_2 {
    private g_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
