/*
 * Static billing state: d must run first, creating client a and connecting it. The price helpers
 * read the phase list of a queried product, and e launches a purchase on that client.
 */
package com.google.android.gms.internal.mlkit_common;

import android.app.Activity;
import android.content.Context;

import app.billing.ProductQueryHelper;
import app.billing.PurchaseHandler;
import app.tasks.ConfigCallable;

import r2.a_2;
import r2.k_2;
import r2.m_2;

/**
 * The app's billing helper: the client (a), the weekly product (b, "bg.weekly.no.trial") and the
 * weekly trial product (c, "bg.weekly.trial").
 */
public final class i0_2 {
    public static a_2 a;
    public static k_2 b;
    public static k_2 c;

    private i0_2() {
    }

    /** Price text of the weekly product: its (only) pricing phase. */
    public static String a(k_2 product) {
        // A null product or an empty list gives the empty string instead of throwing, and c works
        // the same way.
        if (product == null || product.prices.isEmpty()) {
            return "";
        }
        return product.prices.get(0);
    }

    /** Price text of the trial product: the price charged after the free phase. */
    public static String c(k_2 product) {
        if (product == null || product.prices.isEmpty()) {
            return "";
        }
        // Takes the last phase. With phases [trial, paid] that is the paid price, and a product
        // with one phase gives the same text as a.
        return product.prices.get(product.prices.size() - 1);
    }

    /**
     * Connects to billing: purchase updates go to PurchaseHandler; once connected, ProductQueryHelper
     * restores the purchase state and asks for the products, then runs callback.
     */
    public static void d(Context context, ConfigCallable callback) {
        ProductQueryHelper queryHelper = new ProductQueryHelper(context, callback);
        // Each call replaces the static client, so a second call to d starts a fresh connection
        // instead of reusing the first.
        a = new a_2(context, new PurchaseHandler(context));
        a.startConnection(queryHelper::queryProducts);
    }

    /** Starts the purchase of product (the premium screens connect in onCreate, through d). */
    public static void e(Activity activity, k_2 product) {
        // a is null until d has run, so calling e first throws NullPointerException.
        a.launchBillingFlow(activity, product);
    }

    /** A subscription product of the query. */
    public static m_2 f(String productId) {
        return new m_2(productId, "subs");
    }
}
