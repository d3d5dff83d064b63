/*
 * Static, process-wide slot and flag. AppOpenManager fills ad and reads isShowing before it shows,
 * so every reader sees one shared ad and one shared on-screen state.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.appopenad;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** State of the app-open ad flow (AppOpenManager, InterstitialAdShower). */
public final class AppOpenAdState {
    /** True while the app-open ad is on screen. */
    public static boolean isShowing;
    /** The loaded app-open ad, null when none is ready. */
    public static InterstitialAd ad;

    private AppOpenAdState() {
    }
}
