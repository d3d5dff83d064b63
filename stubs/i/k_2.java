// Stand-in for Play Billing (minified): what a timed-out call answers, by kind:
// 13 purchases query, 14 product details, 16 acknowledge.
package i;

import java.util.ArrayList;

import r2.ProductDetailsListener;
import r2.PurchaseListener;
import r2.a_2;
import r2.f_2;

public final class k_2 implements Runnable {
    final a_2 client;
    final Object listener;
    final int kind;

    public k_2(a_2 client, Object listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        f_2 timeout = new f_2(-3, "Timeout communicating with service.");
        switch (kind) {
            case 13:
                ((PurchaseListener) listener).savePurchaseState(timeout, new ArrayList());
                break;
            // This case passes only an empty list; Play Billing's product details listener also
            // receives the timeout BillingResult, code -3.
            case 14:
                ((ProductDetailsListener) listener).b(new ArrayList());
                break;
            case 16:
                ((PurchaseListener) listener).relaunchApp(timeout);
                break;
            default:
                throw new IllegalArgumentException("unknown billing timeout " + kind);
        }
    }
}
