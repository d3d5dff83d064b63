// Stand-in for Play Billing (minified): BillingClientImpl. There is no Play Store here and nothing
// can be bought: connecting succeeds, a purchases query answers only the purchases that a test put
// in with addPurchaseForTest (none by default), a product details query answers only the products
// that a run or a test offered with addProductForTest (none by default), and a purchase flow ends
// as cancelled by the user. Every answer comes on the main looper.
package r2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class a_2 {
    private static final List<Purchase> purchasesForTest = new ArrayList<>();
    private static final List<k_2> productsForTest = new ArrayList<>();
    private static a_2 connectedClient;

    final PurchaseListener purchaseListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;
    /** Product details supported (known once connected). */
    public boolean p;
    /** Acknowledging purchases supported (known once connected). */
    public boolean l;

    /** purchaseListener hears of purchase updates (handlePurchases). */
    public a_2(Context context, PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public void startConnection(SetupListener listener) {
        mainHandler.post(() -> {
            ready = true;
            p = true;
            l = true;
            synchronized (a_2.class) {
                connectedClient = this;
            }
            listener.onBillingSetupFinished(new f_2(0, ""));
        });
    }

    /** isReady */
    public boolean a() {
        return ready;
    }

    /** Logs a call that could not be made. */
    public void g(r_2 event) {
        Log.w("BillingClient", "call failed: " + event);
    }

    /** Runs task on handler; onTimeout runs instead if the task has not run within timeoutMillis. */
    public Future f(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<Object> future = new FutureTask<Object>(task);
        handler.post(future);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** The handler answers are posted on. */
    public Handler b() {
        return mainHandler;
    }

    /** The result for a call that could not be run in the current connection state. */
    public f_2 d() {
        return ready ? new f_2(6, "Internal error.") : t_2.j;
    }

    /** The purchase flow: nobody can pay here, so it ends as cancelled by the user. */
    public void launchBillingFlow(Activity activity, k_2 productDetails) {
        Log.i("BillingClient", "purchase flow for " + productDetails.a + ": nothing can be bought here, cancelled");
        mainHandler.post(() -> purchaseListener.handlePurchases(new f_2(1, "User canceled."), null));
    }

    List<Purchase> ownedPurchases() {
        synchronized (a_2.class) {
            return new ArrayList<>(purchasesForTest);
        }
    }

    /** The offered products whose ids productList (of r2.m_2) asks for. */
    List<k_2> offeredProducts(List productList) {
        List<k_2> answer = new ArrayList<>();
        synchronized (a_2.class) {
            for (k_2 product : productsForTest) {
                for (Object asked : productList) {
                    if (product.a.equals(((m_2) asked).a)) {
                        answer.add(product);
                        break;
                    }
                }
            }
        }
        return answer;
    }

    /**
     * For a run or a test: the store offers a product, with the formatted price of each pricing
     * phase (a free trial phase first), e.g. addProductForTest("bg.weekly.trial", "Free", "$3.99").
     * Offering a product buys nothing.
     */
    public static void addProductForTest(String productId, String... formattedPhasePrices) {
        synchronized (a_2.class) {
            productsForTest.add(new k_2(productId, formattedPhasePrices));
        }
    }

    /**
     * For tests only: a purchase appears on the account (purchaseJson as Play gives it, e.g.
     * {"productId":"bg.weekly.trial","purchaseToken":"t1","purchaseState":1}). A connected client
     * reports it as a purchase update; later purchase queries answer it too.
     */
    public static void addPurchaseForTest(String purchaseJson) throws JSONException {
        Purchase purchase = new Purchase(purchaseJson);
        a_2 client;
        synchronized (a_2.class) {
            purchasesForTest.add(purchase);
            client = connectedClient;
        }
        if (client != null) {
            client.mainHandler.post(() -> client.purchaseListener.handlePurchases(new f_2(0, ""), Collections.singletonList(purchase)));
        }
    }

    /** For tests only: the account owns nothing again, no product is offered and no client is connected. */
    public static void clearPurchasesForTest() {
        synchronized (a_2.class) {
            purchasesForTest.clear();
            productsForTest.clear();
            connectedClient = null;
        }
    }
}
