/*
 * Static entry points the screens call between steps, all sharing InterstitialAdState.ad as the
 * one held interstitial. The load methods fill that slot through their callbacks. The show methods
 * either show at once, wait behind a loading dialog, or wait behind a loading view through
 * showWithLoadingView and DelayedAdTask; showAdWithCounter first decides whether a request shows
 * anything at all. Every show path checks premium first.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

import common.PrefHelper;

/**
 * The interstitial between screens: loads into InterstitialAdState.ad and shows it behind a
 * loading view or a loading dialog. Every show path ends in the caller's onDismissed(value)
 * exactly once: after the ad when one is shown, else without one.
 */
public final class InterstitialAdLoader {
    /** Show requests counted by showAdWithCounter in this process. */
    public static int adCounter;

    private InterstitialAdLoader() {
    }

    /**
     * Loads the interstitial into InterstitialAdState.ad unless one is held, the app is bought or
     * no id is set.
     */
    public static void loadInterstitialAd(Context context, String unitId) {
        // A held ad is never replaced by a new request here.
        if (new PrefHelper(context).isPremium() || TextUtils.isEmpty(unitId) || InterstitialAdState.ad != null) {
            return;
        }
        InterstitialAd.load(context, unitId, new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }

    /** Loads the splash interstitial; the callback reports 400 (loaded) or 404 to the splash. */
    public static void loadSplashInterstitial(Context context, String unitId, SplashLoadTarget target) {
        // There is no premium, id or held-ad check here, so the splash always gets a report for
        // its request.
        InterstitialAd.load(context, unitId, new AdRequest.Builder().build(), new SplashInterstitialLoadCallback(target));
    }

    /**
     * Shows the loading dialog, dismisses it once an ad is held (or after 6 s), and on dismissal
     * shows the ad or releases the caller.
     */
    public static void showAdWithLoadingDialog(Activity activity, DismissCallback callback, String value, String screen) {
        // A bought app releases the caller at once, before any dialog exists.
        if (new PrefHelper(activity).isPremium()) {
            callback.onDismissed(value);
            return;
        }
        Log.i("InterstitialAdClass", "showAdWithLoadingDialog: " + screen);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ad_loading);
        // Not cancelable, so back or an outside tap cannot close it; the posted tasks and the
        // dismiss listener set below decide when the flow goes on.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new InterstitialOnDismissListener(value, activity, callback));
        Handler handler = new Handler(Looper.getMainLooper());
        // Both tasks run on the main looper: the first as soon as possible, the second 1000 ms
        // later.
        handler.post(new DialogDismissTask(dialog, 4));
        handler.postDelayed(new DialogDismissTask(dialog, 0), 1000);
    }

    /**
     * Counts the request; the ad is shown on count FirstAD and then on every ADCounter-th count
     * after it (BG_PREFS, from the splash). Other counts release the caller at once.
     */
    public static void showAdWithCounter(Activity activity, RelativeLayout adLayout, DismissCallback callback, String value) {
        PrefHelper helper = new PrefHelper(activity);
        SharedPreferences prefs = helper.preferences;
        String unitId = prefs.getString("setCounterInterstitial", "");
        if (helper.isPremium() || TextUtils.isEmpty(unitId)) {
            callback.onDismissed(value);
            return;
        }
        adCounter++;
        int firstAd = prefs.getInt("FirstAD", 0);
        int every = prefs.getInt("ADCounter", 0);
        // Example: FirstAD 2 with ADCounter 3 shows on counts 2, 5 and 8 and releases the caller
        // on the rest. With ADCounter 0 only the count equal to FirstAD shows, and with both at 0
        // nothing ever shows.
        if (adCounter == firstAd || (adCounter > firstAd && every > 0 && (adCounter - firstAd) % every == 0)) {
            showWithLoadingView(activity, adLayout, callback, value, unitId);
        } else {
            callback.onDismissed(value);
        }
    }

    /** Shows the ad behind the loading view on every call, without the counter. */
    public static void showInterstitialAd(Activity activity, RelativeLayout adLayout, DismissCallback callback, String value) {
        PrefHelper helper = new PrefHelper(activity);
        String unitId = helper.preferences.getString("setCounterInterstitial", "");
        // The premium and empty-id checks match those of showAdWithCounter, and adCounter is left
        // untouched.
        if (helper.isPremium() || TextUtils.isEmpty(unitId)) {
            callback.onDismissed(value);
            return;
        }
        showWithLoadingView(activity, adLayout, callback, value, unitId);
    }

    /** Shows the held ad at once, or releases the caller when none is held. */
    public static void showInterstitial(Activity activity, DismissCallback callback, String value, String screen) {
        if (new PrefHelper(activity).isPremium()) {
            callback.onDismissed(value);
            return;
        }
        Log.i("InterstitialAdClass", "showInterstitial: " + screen);
        // Calls the dialog's dismissal handler directly with no dialog, so this path shares the
        // show-or-release step of showAdWithLoadingDialog.
        new InterstitialOnDismissListener(value, activity, callback).onDismiss(null);
    }

    /**
     * Starts a load when no ad is held, shows the loading view and lets DelayedAdTask wait for the
     * ad: up to five checks, 1 s and then 1.5 s apart.
     */
    private static void showWithLoadingView(Activity activity, View adLayout, DismissCallback callback, String value, String unitId) {
        if (InterstitialAdState.ad == null) {
            // Started before the loading view appears, so the request runs while DelayedAdTask
            // waits.
            loadInterstitialAd(activity, unitId);
        }
        adLayout.setVisibility(View.VISIBLE);
        // The first check runs 1000 ms after the view appears and starts from count 0.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(adLayout, activity, callback, value, 0), 1000);
    }
}
