/*
 * Static, process-wide slot and flag. The load callbacks write ad, the show callback clears it and
 * toggles isShowing, and AppOpenManager reads isShowing before it shows.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** State of the interstitial flow between screens (InterstitialAdLoader and its callbacks). */
public final class InterstitialAdState {
    /** The loaded interstitial, null when none is ready. */
    public static InterstitialAd ad;
    /** True while the interstitial is on screen. */
    public static boolean isShowing;

    private InterstitialAdState() {
    }
}
