/*
 * Handles billing outcomes for a Context. It saves whether any non-pending purchase exists under
 * APP_PURCHASED_PREFS in the BG_PREFS preferences. It sends the token of each such purchase to the
 * shared client i0_2.a through a fresh handler. It relaunches the app when that call returns
 * response code 0. handlePurchases only ever sets the flag to true, while savePurchaseState
 * overwrites it with the current answer, so it can also reset it to false.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.emoji2.text.q_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.mlkit_common.i0_2;

import i.k_2;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import r2.a_2;
import r2.f_2;
import r2.o_2;
import r2.PurchaseListener;
import r2.r_2;
import r2.t_2;

import w5.m_2;

public final class PurchaseHandler implements PurchaseListener {
    public final Context context;

    public PurchaseHandler(Context ctx) {
        this.context = ctx;
    }

    /**
     * Failure results arrive here too from the branches of handlePurchases, but only code 0
     * restarts the app.
     */
    public final void relaunchApp(f_2 br) {
        Context ctx = this.context;
        m_2.e(ctx, "$ctx");
        m_2.e(br, "billingResult");
        if (br.b == 0) {
            Intent pm = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            m_2.b(pm);
            // 67108864 and 32768 are Intent.FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_CLEAR_TASK,
            // so the restarted launch activity replaces the current task instead of stacking on
            // it.
            pm.addFlags(67108864);
            pm.addFlags(32768);
            ctx.startActivity(pm);
        }
    }

    public final void handlePurchases(f_2 billingResult, List purchases) {
        Context ctx = this.context;
        m_2.e(ctx, "$ctx");
        m_2.e(billingResult, "billingResult");
        // A null purchase list or a non-zero code leaves both the preference and the token calls
        // untouched.
        if (billingResult.b == 0 && purchases != null) {
            if (hasCompletedPurchase(purchases)) {
                SharedPreferences prefs = ctx.getSharedPreferences("BG_PREFS", 0);
                SharedPreferences.Editor edit = prefs != null ? prefs.edit() : null;
                if (edit != null) {
                    edit.putBoolean("APP_PURCHASED_PREFS", true);
                }
                if (edit != null) {
                    // commit writes synchronously, so the flag is stored before the token calls
                    // below begin.
                    edit.commit();
                }
            }
            Iterator purchaseInfo = purchases.iterator();
            while (purchaseInfo.hasNext()) {
                Purchase purchase = (Purchase) purchaseInfo.next();
                m_2.b(purchase);
                if (!isCompleted(purchase)) {
                    continue;
                }
                JSONObject json = purchase.c;
                // Reads "token" and falls back to "purchaseToken". If both are absent, org.json
                // yields an empty string, which the isEmpty check below rejects and reports
                // through relaunchApp.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token != null) {
                    q_2 params = new q_2();
                    params.a = token;
                    a_2 billingClient = i0_2.a;
                    m_2.b(billingClient);
                    // Each purchase gets its own handler on the same context, so each call's
                    // result is passed separately to relaunchApp.
                    PurchaseHandler purchaseHandler = new PurchaseHandler(ctx);
                    if (!billingClient.a()) {
                        f_2 result = t_2.j;
                        billingClient.g(r_2.a(2, 3, result));
                        purchaseHandler.relaunchApp(result);
                    } else if (TextUtils.isEmpty(params.a)) {
                        com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Please provide a valid purchase token.");
                        f_2 result = t_2.g;
                        billingClient.g(r_2.a(26, 3, result));
                        purchaseHandler.relaunchApp(result);
                    } else if (!billingClient.l) {
                        f_2 result = t_2.b;
                        billingClient.g(r_2.a(27, 3, result));
                        purchaseHandler.relaunchApp(result);
                    } else if (billingClient.f(new o_2(billingClient, params, purchaseHandler, 3), 30000L, new k_2(billingClient, purchaseHandler, 16), billingClient.b()) == null) {
                        f_2 result = billingClient.d();
                        billingClient.g(r_2.a(25, 3, result));
                        purchaseHandler.relaunchApp(result);
                    }
                } else {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
            }
        }
    }

    public final void savePurchaseState(f_2 billingResult, List list) {
        Context ctx = this.context;
        m_2.e(ctx, "$ctx");
        m_2.e(billingResult, "billingResult1");
        m_2.e(list, "list");
        // The stored value follows the list exactly. An empty list, or one holding only pending
        // purchases, writes false.
        if (billingResult.b == 0) {
            boolean z = hasCompletedPurchase(list);
            SharedPreferences prefs = ctx.getSharedPreferences("BG_PREFS", 0);
            SharedPreferences.Editor edit = prefs != null ? prefs.edit() : null;
            if (edit != null) {
                edit.putBoolean("APP_PURCHASED_PREFS", z);
            }
            if (edit != null) {
                edit.commit();
            }
        }
    }

    // A purchase state of 4 marks a pending purchase that has not been paid yet.
    private static boolean isCompleted(Purchase purchase) {
        // A missing purchaseState defaults to 1, so a purchase without that field counts as
        // completed.
        return purchase != null && purchase.c != null && purchase.c.optInt("purchaseState", 1) != 4;
    }

    /**
     * Entries that are not Purchase objects are ignored, and an empty list gives false.
     */
    private static boolean hasCompletedPurchase(List purchases) {
        for (Object item : purchases) {
            if (item instanceof Purchase && isCompleted((Purchase) item)) {
                return true;
            }
        }
        return false;
    }
}
