// Stand-in for Play Billing internals (minified): the billing logger; e = log a warning.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class r_2 {
    private r_2() {
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
