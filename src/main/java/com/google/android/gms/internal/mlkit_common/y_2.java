package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** State of the interstitial flow between screens (InterstitialAdLoader and its callbacks). */
public final class y_2 {
    /** The loaded interstitial, null when none is ready. */
    public static InterstitialAd a;
    /** True while the interstitial is on screen. */
    public static boolean b;

    private y_2() {
    }
}
