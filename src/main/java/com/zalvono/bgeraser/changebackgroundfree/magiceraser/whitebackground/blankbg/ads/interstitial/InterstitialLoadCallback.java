/*
 * Every request from loadInterstitialAd ends here, and the result lives only in
 * InterstitialAdState.ad. A show path learns of a load solely by finding that static slot filled
 * when it checks.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import util.Checks;

/**
 * Load callback for the ordinary interstitial. It only logs and stores the result, and no caller
 * is told whether the load succeeded.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Checks.checkNotNullParameter(interstitialAd, "interstitialAd");
        // Logs under the same tag as InterstitialAdLoader, so one log filter follows the whole
        // interstitial flow.
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad was loaded.");
        // The show paths read InterstitialAdState.ad, so each successful load replaces whatever it
        // held.
        InterstitialAdState.ad = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Checks.checkNotNullParameter(adError, "adError");
        Log.i("InterstitialAdClass", adError.getMessage());
        // Cleared on failure, so the show paths take their no-ad branch and let the caller go on.
        InterstitialAdState.ad = null;
    }
}
