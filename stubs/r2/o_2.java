// Stand-in for Play Billing (minified): the client's asynchronous calls, by kind:
// 0 product details (arg n_2, listener ProductDetailsListener), 1 purchases query (arg product
// type, listener PurchaseListener), 3 acknowledge (arg q_2, listener PurchaseListener).
package r2;

import java.util.concurrent.Callable;

public final class o_2 implements Callable<Object> {
    final a_2 client;
    final Object arg;
    final Object listener;
    final int kind;

    public o_2(a_2 client, Object arg, Object listener, int kind) {
        this.client = client;
        this.arg = arg;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                ((ProductDetailsListener) listener).b(client.offeredProducts(((n_2) arg).a));
                break;
            case 1:
                ((PurchaseListener) listener).savePurchaseState(new f_2(0, ""), client.ownedPurchases());
                break;
            case 3:
                ((PurchaseListener) listener).relaunchApp(new f_2(0, ""));
                break;
            default:
                throw new IllegalArgumentException("unknown billing call " + kind);
        }
        return null;
    }
}
