/*
 * Routes a click on the trial premium screen according to the action number fixed at construction.
 * Action 0 hides the centre text and starts a purchase of the activity's selected product through
 * i0_2.e. Every other action runs the close path. When the screen was opened from splash, that
 * path either shows an interstitial with a loading dialog or calls onAdClosed directly. Otherwise
 * it closes the screen. The activity's intentCode must be set before any close click.
 */
package app.billing;

import android.view.View;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.PremiumActivityTrial;
import com.google.android.gms.internal.mlkit_common.i0_2;

import r2.k_2;

import w5.m_2;

public final class PremiumTrialClickListener implements View.OnClickListener {
    public final PremiumActivityTrial activity;
    public final int action;

    public PremiumTrialClickListener(PremiumActivityTrial activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PremiumActivityTrial activity = this.activity;
        switch (action) {
            case 0:
                int ignoredOnPurchase = PremiumActivityTrial.h0;
                m_2.e(activity, "this$0");
                View centerText = activity.getBinding().centerText;
                m_2.d(centerText, "centerText");
                // 4 is View.INVISIBLE, so the text disappears but keeps its layout space. It stays
                // hidden even when no product is selected.
                centerText.setVisibility(4);
                k_2 product = activity.selectedProduct;
                // With no product selected yet, the click does nothing more than hide the text.
                if (product != null) {
                    i0_2.e(activity, product);
                    return;
                }
                return;
            case 1:
                int ignoredOnClose = PremiumActivityTrial.h0;
                m_2.e(activity, "this$0");
                String intentCode = activity.intentCode;
                if (intentCode != null) {
                    // Only the exact code "Splash" takes the ad path; any other non-null code just
                    // closes the screen.
                    if (m_2.a(intentCode, "Splash")) {
                        // When showSplashAd is already true, the interstitial is skipped and the
                        // ad-closed handler runs at once with an empty string.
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
                    // A null intentCode is not tolerated: m_2.s receives the field name and a null
                    // is thrown, so the click ends in an exception.
                    m_2.s("intentCode");
                    throw null;
                }
            // This branch repeats action 1 exactly, so any action value other than 0 behaves as a
            // close button.
            default:
                int ignoredOnDefault = PremiumActivityTrial.h0;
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
