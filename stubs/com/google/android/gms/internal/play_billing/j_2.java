// Stand-in for Play Billing internals (minified): e = the empty immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class j_2 {
    public static final List e = f_2.b;

    private j_2() {
    }
}
