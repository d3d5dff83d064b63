// Stand-in for Play Billing: BillingClientStateListener's set-up answer (ProductQueryHelper::queryProducts fits).
package r2;

public interface SetupListener {
    void onBillingSetupFinished(f_2 billingResult);
}
