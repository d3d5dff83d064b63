// Stand-in for Play Billing: the purchase listeners (purchases updated, purchases query answered,
// acknowledge answered), under the method names of the app's handler (app.billing.PurchaseHandler
// implements this; r2.o_2 and i.k_2 call it back).
package r2;

import java.util.List;

public interface PurchaseListener {
    /** Purchases updated (a purchase flow ended); purchases may be null. */
    void handlePurchases(f_2 billingResult, List purchases);

    /** Answer to a purchases query. */
    void savePurchaseState(f_2 billingResult, List purchases);

    /** Answer to an acknowledge request. */
    void relaunchApp(f_2 billingResult);
}
