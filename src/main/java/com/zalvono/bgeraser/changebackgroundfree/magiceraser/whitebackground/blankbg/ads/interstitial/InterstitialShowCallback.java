/*
 * Follows one shown interstitial: it keeps InterstitialAdState in step with what is on screen and
 * releases the waiting screen afterwards. Each instance holds the activity for the follow-up load,
 * the optional callback and the placement value it hands back, so a shared callback can tell which
 * placement ended.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import util.Checks;

/**
 * Full-screen callback for a shown interstitial. The value string names the placement, and
 * "Splash" is handled apart. Both ending paths, dismissal and failure to show, pass value to the
 * optional callback.
 */
public final class InterstitialShowCallback extends FullScreenContentCallback {
    final Activity activity;
    final DismissCallback intersCallBack;
    final String value;

    public InterstitialShowCallback(String str, Activity activity, DismissCallback dismissCallback) {
        this.value = str;
        this.activity = activity;
        this.intersCallBack = dismissCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before the callback runs, so the released screen and AppOpenManager no longer
        // see an interstitial on screen.
        InterstitialAdState.isShowing = false;
        // The splash placement starts no follow-up load. Every other placement starts the next
        // load on dismissal, so an ad can be ready for the next show.
        if (!Checks.areEqual(this.value, "Splash")) {
            Context context = this.activity;
            Checks.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("BG_PREFS", 0);
            if (sharedPreferences != null) {
                sharedPreferences.edit();
            }
            Checks.checkNotNull(sharedPreferences);
            // Reads the same BG_PREFS key the loader uses; an empty id makes loadInterstitialAd
            // return without a request.
            String string = sharedPreferences.getString("setCounterInterstitial", "");
            if (string != null) {
                // The next load starts before the caller is released, so it is already under way
                // when the next screen asks for an ad.
                InterstitialAdLoader.loadInterstitialAd(this.activity, string);
            }
        }
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad was dismissed.");
        DismissCallback dismissCallback = this.intersCallBack;
        // The callback is optional; without one, this path only resets the state.
        if (dismissCallback != null) {
            dismissCallback.onDismissed(this.value);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Checks.checkNotNullParameter(adError, "adError");
        // Unlike dismissal, this path starts no follow-up load before releasing the caller.
        InterstitialAdState.isShowing = false;
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad failed to show.");
        DismissCallback dismissCallback = this.intersCallBack;
        if (dismissCallback != null) {
            dismissCallback.onDismissed(this.value);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // InterstitialAdState.isShowing stays true from here until dismissal or a failure to show
        // sets it back to false.
        InterstitialAdState.isShowing = true;
        Log.i("InterstitialAdClass", "loadInterstitialAdmob:Ad showed fullscreen content.");
        // Cleared once the ad is on screen, because an interstitial is shown only once. A new load
        // must fill it before the next show.
        InterstitialAdState.ad = null;
    }
}
