/*
 * Polls the shared InterstitialAdState.ad on the main thread, posting a fresh copy of itself with
 * the next step every 1500 ms until an ad appears or step 4 is reached. When an ad is present, it
 * hides the loading view, sets InterstitialAdState.isShowing, shows the ad and attaches an
 * InterstitialShowCallback carrying the value, activity and callback. When it gives up, it hides
 * the view and hands the value straight to the callback. A step outside 0-4 does nothing.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import util.Checks;

/**
 * Runnable of steps 0-4: waits for an ad behind a loading view. The four arguments are the loading
 * view, the activity, the callback and the placement value.
 */
public final class DelayedAdTask implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    /**
     * May be null; the callback is only invoked after a null check, and it is not passed to the
     * Checks calls below.
     */
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Attempt counter. Starting at 0 gives at most five checks with four 1500 ms gaps between
     * them: step 0 runs at 0 ms and step 4 runs at 6000 ms.
     */
    public final int step;

    public DelayedAdTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.step = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.step;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                View loadingLayout = (View) this.firstArg;
                Activity activity = (Activity) this.secondArg;
                DismissCallback dismissCallback = (DismissCallback) this.thirdArg;
                String str = (String) this.fourthArg;
                Checks.checkNotNullParameter(loadingLayout, "$loadingLayout");
                Checks.checkNotNullParameter(activity, "$activity");
                Checks.checkNotNullParameter(str, "$value");
                // The static ad field is read again below rather than cached, so each use sees its
                // current value.
                if (InterstitialAdState.ad != null) {
                    loadingLayout.setVisibility(8);
                    InterstitialAd interstitialAd = InterstitialAdState.ad;
                    if (interstitialAd != null) {
                        InterstitialAdState.isShowing = true;
                        interstitialAd.show(activity);
                    } else {
                        Log.i("InterstitialAdClass", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
                        if (dismissCallback != null) {
                            dismissCallback.onDismissed(str);
                        }
                    }
                    InterstitialAd interstitialAd2 = InterstitialAdState.ad;
                    if (interstitialAd2 != null) {
                        // The callback is attached only while an ad exists. It receives the same
                        // value, activity and callback, so the flow can continue after the ad.
                        interstitialAd2.setFullScreenContentCallback(new InterstitialShowCallback(str, activity, dismissCallback));
                    }
                } else if (i < 4) {
                    // No ad yet: check again after a delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(loadingLayout, activity, dismissCallback, str, i + 1), 1500);
                } else {
                    // Last attempt: give up waiting and continue without an ad.
                    loadingLayout.setVisibility(8);
                    if (dismissCallback != null) {
                        dismissCallback.onDismissed(str);
                    }
                }
                return;
            }
        }
    }
}
