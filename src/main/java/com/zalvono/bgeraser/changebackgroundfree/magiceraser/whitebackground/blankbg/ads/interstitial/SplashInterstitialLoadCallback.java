/*
 * Used by loadSplashInterstitial. The splash waits for one of the two reports, so each load
 * request ends in a single onSplashAdResult call.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import android.util.Log;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import util.Checks;

/**
 * Splash variant of the load callback. Besides storing the result, it reports to the splash screen
 * on both outcomes, so the splash flow goes on whether or not an ad arrived.
 */
public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The splash that receives the result, kept for the life of the load request.
     */
    final SplashLoadTarget onLoad;

    /**
     * Both callbacks cast this target to ActivitySplash, so only that class can be passed here.
     */
    public SplashInterstitialLoadCallback(SplashLoadTarget splashLoadTarget) {
        this.onLoad = splashLoadTarget;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Checks.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad was loaded.");
        // The ad is stored before the report, so when the splash handles 400 it already finds the
        // ad in InterstitialAdState.ad.
        InterstitialAdState.ad = interstitialAd;
        ((ActivitySplash) this.onLoad).onSplashAdResult(400);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Checks.checkNotNullParameter(adError, "adError");
        // Logs the load error under the shared interstitial tag before reporting 404.
        Log.i("InterstitialAdClass", adError.getMessage());
        // Cleared on failure, so the splash never picks up an ad from an earlier load.
        InterstitialAdState.ad = null;
        ((ActivitySplash) this.onLoad).onSplashAdResult(404);
    }
}
