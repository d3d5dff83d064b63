/*
 * Watches every activity of the app to tell a return from the background apart from moves between
 * its own screens, and shows the app-open ad on such a return. The constructor registers the
 * callbacks and starts the first load. onActivityStarted then retries the load on every start, and
 * isLoading together with the held ad keeps it to one request at a time.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.appopenad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdState;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;

import common.PrefHelper;

/**
 * The app-open ad: an interstitial held in AppOpenAdState.ad, shown through InterstitialAdShower
 * when the app comes back to the foreground (never over the splash, nor while another ad is up).
 * Its unit id is the counter interstitial's ("setCounterInterstitial" in BG_PREFS).
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final MyApp app;
    public final PrefHelper prefHelper;
    /** Started activities of the app; 0 means the app is in the background. */
    public int startedActivities;
    /** Set when the last started activity stopped; the next start is a return to the foreground. */
    public boolean wasInBackground;
    /**
     * Set for the length of one request and cleared by either callback, so the repeated loadAd
     * calls never overlap.
     */
    public boolean isLoading;

    public AppOpenManager(MyApp app) {
        this.app = app;
        this.prefHelper = new PrefHelper(app);
        app.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public String adId() {
        return prefHelper.preferences.getString("setCounterInterstitial", "");
    }

    /**
     * Loads the first ad into AppOpenAdState.ad; InterstitialAdShower loads each next one on
     * dismissal.
     */
    public void loadAd() {
        String adId = adId();
        // Any one of these ends the call: an ad already held, a load in flight, no stored id, or a
        // bought app.
        if (AppOpenAdState.ad != null || isLoading || TextUtils.isEmpty(adId) || prefHelper.isPremium()) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(app, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                isLoading = false;
                AppOpenAdState.ad = interstitialAd;
                Log.i("AppOpenManager", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoading = false;
                AppOpenAdState.ad = null;
                Log.i("AppOpenManager", "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Example: moving from screen A to B starts B (count 2) before A stops (count 1), so
        // nothing shows. Pressing Home stops the last screen (count 0, flag set), and the next
        // start (count 1) shows the ad.
        if (startedActivities == 1 && wasInBackground) {
            wasInBackground = false;
            // The flag is cleared before these checks, so a skipped return is not retried on a
            // later start.
            if (!(activity instanceof ActivitySplash) && !AppOpenAdState.isShowing && !InterstitialAdState.isShowing && !prefHelper.isPremium()) {
                InterstitialAdShower.showInterstitialAd(activity, app, adId());
            }
        }
        // Runs on every start, including a return, so a used or failed ad is requested again.
        loadAd();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
