/*
 * Routes a click on the weekly premium screen according to the action number fixed at
 * construction. Action 0 starts a purchase of the activity's selected product through i0_2.e.
 * Every other action closes the screen. When the screen came from splash, closing first shows an
 * interstitial with a loading dialog, or calls onAdClosed directly when showSplashAd is set. The
 * activity's intentCode must be set before any close click.
 */
package app.billing;

import android.view.View;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity;
import com.google.android.gms.internal.mlkit_common.i0_2;

import r2.k_2;

import w5.m_2;

public final class WeeklyPremiumClickListener implements View.OnClickListener {
    public final NewWeeklyPremiumActivity activity;
    public final int action;

    public WeeklyPremiumClickListener(NewWeeklyPremiumActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NewWeeklyPremiumActivity activity = this.activity;
        switch (action) {
            case 0:
                int ignoredOnPurchase = NewWeeklyPremiumActivity.h0;
                m_2.e(activity, "this$0");
                k_2 product = activity.selectedProduct;
                // With no product selected, the purchase click is silently ignored.
                if (product != null) {
                    i0_2.e(activity, product);
                    return;
                }
                return;
            case 1:
                int ignoredOnClose = NewWeeklyPremiumActivity.h0;
                m_2.e(activity, "this$0");
                String intentCode = activity.intentCode;
                if (intentCode != null) {
                    // Only an intentCode of exactly "Splash" takes the ad path; any other value
                    // closes the screen at once.
                    if (m_2.a(intentCode, "Splash")) {
                        // When showSplashAd is already true, the interstitial is skipped and the
                        // ad-closed handler runs with an empty string.
                        if (!ActivitySplash.showSplashAd) {
                            InterstitialAdLoader.showAdWithLoadingDialog(activity, activity, "Splash", "Premium");
                            return;
                        } else {
                            activity.onAdClosed("");
                            return;
                        }
                    } else {
                        activity.closeScreen();
                        return;
                    }
                } else {
                    // A null intentCode makes m_2.s run with the field name, and then a null is
                    // thrown, so the click fails.
                    m_2.s("intentCode");
                    throw null;
                }
            // This duplicates action 1, so every action other than 0 acts as close.
            default:
                int ignoredOnDefault = NewWeeklyPremiumActivity.h0;
                m_2.e(activity, "this$0");
                String defaultIntentCode = activity.intentCode;
                if (defaultIntentCode != null) {
                    if (m_2.a(defaultIntentCode, "Splash")) {
                        if (!ActivitySplash.showSplashAd) {
                            InterstitialAdLoader.showAdWithLoadingDialog(activity, activity, "Splash", "Premium");
                            return;
                        } else {
                            activity.onAdClosed("");
                            return;
                        }
                    } else {
                        activity.closeScreen();
                        return;
                    }
                } else {
                    m_2.s("intentCode");
                    throw null;
                }
        }
    }
}
