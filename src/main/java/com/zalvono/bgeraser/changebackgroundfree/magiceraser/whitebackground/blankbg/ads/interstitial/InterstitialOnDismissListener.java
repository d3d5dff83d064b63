/*
 * When the dialog it listens to is dismissed, shows the shared interstitial ad if one is loaded
 * and marks InterstitialAdState.isShowing. Otherwise it logs and passes the value straight to the
 * callback. It then attaches an InterstitialShowCallback built from the same value, activity and
 * callback, but only while an ad exists. The show logic matches DelayedAdTask, but here it is
 * triggered once by a dismissal instead of by polling.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import util.Checks;

public final class InterstitialOnDismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    /**
     * May be null; it is only invoked after a null check.
     */
    public final DismissCallback callback;
    public final String value;

    public InterstitialOnDismissListener(String str, Activity activity, DismissCallback dismissCallback) {
        this.activity = activity;
        this.callback = dismissCallback;
        this.value = str;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Activity activity = this.activity;
        Checks.checkNotNullParameter(activity, "$activity");
        String str = this.value;
        Checks.checkNotNullParameter(str, "$value");
        InterstitialAd interstitialAd = InterstitialAdState.ad;
        DismissCallback dismissCallback = this.callback;
        if (interstitialAd != null) {
            InterstitialAdState.isShowing = true;
            interstitialAd.show(activity);
        } else {
            Log.i("InterstitialAdClass", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
            if (dismissCallback != null) {
                dismissCallback.onDismissed(str);
            }
        }
        // If no ad exists, nothing is attached, because the callback has already been notified
        // above.
        InterstitialAd interstitialAd2 = InterstitialAdState.ad;
        if (interstitialAd2 != null) {
            interstitialAd2.setFullScreenContentCallback(new InterstitialShowCallback(str, activity, dismissCallback));
        }
    }
}
