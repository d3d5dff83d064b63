// Stand-in for Play Billing (minified): QueryProductDetailsParams, made from its builder.
package r2;

import java.util.List;

public final class n_2 {
    public final List a;

    public n_2(com.google.mlkit.common.sdkinternal.b_2 builder) {
        this.a = builder.b;
    }
}
