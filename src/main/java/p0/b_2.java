/*
 * Sorts a product details answer into two static slots of i0_2 by exact product id, then calls
 * back once. Storing comes first, so the callback reads both slots from the same answer.
 */
package p0;

import com.google.android.gms.internal.mlkit_common.i0_2;

import java.util.List;
import java.util.concurrent.Callable;

import r2.ProductDetailsListener;
import r2.k_2;

/**
 * Answer to the product details query (kind 4): keeps the weekly and the trial product in i0_2,
 * then runs the callback that shows or caches their prices. An empty answer changes nothing.
 */
public final class b_2 implements ProductDetailsListener {
    public final int kind;
    public final Callable callback;

    public b_2(int kind, Callable callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void b(List productDetails) {
        if (productDetails.isEmpty()) {
            return;
        }
        // Ids matching neither string are skipped, and a repeated id leaves the later product in
        // its slot. When nothing matches, the callback still runs on unchanged slots.
        for (Object item : productDetails) {
            k_2 product = (k_2) item;
            if ("bg.weekly.no.trial".equals(product.a)) {
                i0_2.b = product;
            } else if ("bg.weekly.trial".equals(product.a)) {
                i0_2.c = product;
            }
        }
        // Callback failures are printed and not passed on to b's caller.
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
