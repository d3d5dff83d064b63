package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** State of the app-open ad flow (AppOpenManager, InterstitialAdShower). */
public final class x_2 {
    /** True while the app-open ad is on screen. */
    public static boolean a;
    /** The loaded app-open ad, null when none is ready. */
    public static InterstitialAd b;

    private x_2() {
    }
}
