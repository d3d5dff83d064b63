/*
 * Runs after a billing connection result and makes two requests on the shared client i0_2.a, in
 * order. The first is a query of "subs" purchases whose outcome goes to
 * PurchaseHandler.savePurchaseState. The second is a product-details query for two fixed product
 * ids, whose outcome goes to a p0.b_2 listener wrapping the supplied callback. Each request checks
 * readiness first and falls back to reporting a result itself when it cannot start. Nothing at all
 * is requested unless the incoming response code is 0.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.mlkit_common.i0_2;
import com.google.android.gms.internal.play_billing.j_2;

import i.k_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import app.tasks.ConfigCallable;

import r2.a_2;
import r2.f_2;
import r2.n_2;
import r2.o_2;
import r2.r_2;
import r2.t_2;

import w5.c0_2;
import w5.m_2;

public final class ProductQueryHelper {
    public final Callable callback;
    public final Context context;

    public ProductQueryHelper(Context ctx, ConfigCallable callback) {
        this.callback = callback;
        this.context = ctx;
    }

    /**
     * Requests only go out when the connection result code is 0. A null shared client skips the
     * request but still lets the product list be built and validated.
     */
    public final void queryProducts(f_2 billingResult) {
        m_2.e(billingResult, "billingResult");
        if (billingResult.b == 0) {
            a_2 billingClient = i0_2.a;
            if (billingClient != null) {
                PurchaseHandler purchaseHandler = new PurchaseHandler(this.context);
                // A client that is not ready gets its failure logged through g. The preset result
                // t_2.j then goes straight to savePurchaseState, which writes the flag only if
                // that result's code is 0.
                if (!billingClient.a()) {
                    f_2 result = t_2.j;
                    billingClient.g(r_2.a(2, 9, result));
                    com.google.android.gms.internal.play_billing.d_2 ignored = com.google.android.gms.internal.play_billing.f_2.b;
                    purchaseHandler.savePurchaseState(result, j_2.e);
                } else if (TextUtils.isEmpty("subs")) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Please provide a valid product type.");
                    f_2 result = t_2.e;
                    billingClient.g(r_2.a(50, 9, result));
                    com.google.android.gms.internal.play_billing.d_2 ignored = com.google.android.gms.internal.play_billing.f_2.b;
                    purchaseHandler.savePurchaseState(result, j_2.e);
                } else if (billingClient.f(new o_2(billingClient, "subs", purchaseHandler, 1), 30000L, new k_2(billingClient, purchaseHandler, 13), billingClient.b()) == null) {
                    f_2 result = billingClient.d();
                    billingClient.g(r_2.a(25, 9, result));
                    com.google.android.gms.internal.play_billing.d_2 ignored = com.google.android.gms.internal.play_billing.f_2.b;
                    purchaseHandler.savePurchaseState(result, j_2.e);
                }
            }
            List products = c0_2.u(new r2.m_2[]{i0_2.f("bg.weekly.no.trial"), i0_2.f("bg.weekly.trial")});
            com.google.mlkit.common.sdkinternal.b_2 paramsBuilder = new com.google.mlkit.common.sdkinternal.b_2();
            // Building the parameters rejects an empty list with IllegalArgumentException, which
            // propagates out of queryProducts.
            if (products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet();
            Iterator it = products.iterator();
            while (it.hasNext()) {
                r2.m_2 product = (r2.m_2) it.next();
                // play_pass_subs is left out of the type set. For example, types subs and
                // play_pass_subs give the set {subs} of size 1, which passes the same-type check.
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.b = com.google.android.gms.internal.play_billing.f_2.q(products);
            n_2 queryParams = new n_2(paramsBuilder);
            // The client is read again here, so the details query also needs i0_2.a to be non-null
            // at this point.
            billingClient = i0_2.a;
            if (billingClient != null) {
                p0.b_2 listener = new p0.b_2(4, this.callback);
                if (!billingClient.a()) {
                    billingClient.g(r_2.a(2, 7, t_2.j));
                    // On every failure path the listener is still invoked with an empty list, so
                    // the callback always gets a reply.
                    listener.b(new ArrayList());
                } else if (!billingClient.p) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Querying product details is not supported.");
                    billingClient.g(r_2.a(20, 7, t_2.o));
                    listener.b(new ArrayList());
                } else if (billingClient.f(new o_2(billingClient, queryParams, listener, 0), 30000L, new k_2(billingClient, listener, 14), billingClient.b()) == null) {
                    f_2 result = billingClient.d();
                    billingClient.g(r_2.a(25, 7, result));
                    listener.b(new ArrayList());
                }
            }
        }
    }
}
