// Stand-in for Play Billing (minified; the minifier put it in an ML Kit package):
// QueryProductDetailsParams.Builder, b = the product list (r2.m_2 items).
package com.google.mlkit.common.sdkinternal;

import java.util.List;

public final class b_2 {
    public List b;
}
