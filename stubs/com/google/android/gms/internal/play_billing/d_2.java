// Stand-in for Play Billing internals (minified): the immutable list type.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class d_2 extends AbstractList<Object> {
}
