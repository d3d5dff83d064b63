// Stand-in for Play Billing internals (minified): an immutable list; b = the empty one,
// q(list) = an immutable copy.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class f_2 extends d_2 {
    public static final f_2 b = new f_2(new Object[0]);

    private final Object[] items;

    private f_2(Object[] items) {
        this.items = items;
    }

    public static f_2 q(List list) {
        return new f_2(list.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
