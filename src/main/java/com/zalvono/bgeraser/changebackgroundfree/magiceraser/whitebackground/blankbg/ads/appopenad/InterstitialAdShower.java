/*
 * Shows a full-screen interstitial ad stored in the shared AppOpenAdState.ad and keeps
 * AppOpenAdState.isShowing in step with its display. showInterstitialAd attaches a callback and
 * then shows the ad. The callback clears the stored ad as soon as the ad is shown or fails. After
 * a dismissal, the callback loads a replacement into the same field. This code loads only after a
 * dismissal, so the field must already hold an ad for the first call to show anything.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.appopenad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Declared abstract and holding only a static method, so it is used without creating an instance.
 */
public abstract class InterstitialAdShower {
    /**
     * Shows the ad in AppOpenAdState.ad if there is one; every failure is caught and logged, so
     * nothing is thrown to the caller.
     */
    public static void showInterstitialAd(Activity activity, MyApp app,String adId) {
        try {
            InterstitialAd interstitialAd = AppOpenAdState.ad;

            // With nothing in AppOpenAdState.ad, AppOpenAdState.isShowing is reset to false and no
            // show is attempted.
            if (interstitialAd == null) {
                AppOpenAdState.isShowing = false;
                return;
            }
            // The callback is attached before show so that the shown, dismissed and failed events
            // all reach it.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppOpenAdState.ad = null;
                    AppOpenAdState.isShowing = false;
                    // The reload uses the application as context and the ad unit id passed to this
                    // call, not the activity that showed the ad.
                    Context context = app;
                    String id = adId;
                    // Load the next interstitial once the current one is closed
                    if (AppOpenAdState.ad == null) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(context, id, adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // The new ad waits in the shared field for the next
                                // showInterstitialAd call.
                                AppOpenAdState.ad = interstitialAd;
                                Log.i("AdMobInterstitial", "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // After a failed load AppOpenAdState.ad stays null, so the next
                                // call returns early.
                                AppOpenAdState.ad = null;
                                Log.i("AdMobInterstitial", "error");
                            }
                        });
                    } else {
                        Log.i("AdMobInterstitial", "Loaded");
                    }

                    Log.d("AdMobInterstitial", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppOpenAdState.ad = null;
                    AppOpenAdState.isShowing = false;
                    Log.d("AdMobInterstitial", "error" + adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field once the ad appears means each loaded ad is shown at most
                    // once.
                    AppOpenAdState.ad = null;
                    AppOpenAdState.isShowing = true;

                    Log.d("AdMobInterstitial", "The ad was shown.");
                }
            });
            // show runs on whatever the shared field holds at this point.
            InterstitialAd interstitialAd2 = AppOpenAdState.ad;
            interstitialAd2.show(activity);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
