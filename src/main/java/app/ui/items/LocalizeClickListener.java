/*
 * Handles clicks on LocalizeActivity's controls, with the action code chosen at construction
 * deciding the behavior. Each branch first reads the activity's intentCode and fails if it is
 * still null. Action 0 closes with "backPress" unless the screen was opened with the code
 * "Splash", in which case it does nothing. Every other action shows an interstitial tagged
 * "applyAD"/"Language" when the code is "Splash" and otherwise closes with "apply".
 */
package app.ui.items;

import android.view.View;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization.LocalizeActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader;

import util.Checks;

public final class LocalizeClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; codes 1, 2 and any unlisted value behave the same.
     */
    public final int action;
    public final LocalizeActivity activity;

    public LocalizeClickListener(LocalizeActivity localizeActivity, int action) {
        this.action = action;
        this.activity = localizeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        LocalizeActivity activity = this.activity;
        switch (action) {
            case 0: {
                String intentCode = activity.intentCode;
                // If the helper returns instead of throwing, throw null still raises a
                // NullPointerException, so the comparison below never sees null.
                if (intentCode == null) {
                    Checks.throwUninitializedPropertyAccessException("intentCode");
                    throw null;
                }
                // From "Splash" a back press is ignored, so the user cannot leave without
                // applying.
                if (!Checks.areEqual(intentCode, "Splash")) {
                    activity.onDismissed("backPress");
                }
                return;
            }
            case 1: {
                String intentCode = activity.intentCode;
                if (intentCode == null) {
                    Checks.throwUninitializedPropertyAccessException("intentCode");
                    throw null;
                }
                if (Checks.areEqual(intentCode, "Splash")) {
                    // The activity is passed twice, matching the two activity-typed parameters the
                    // loader call expects.
                    InterstitialAdLoader.showInterstitial(activity, activity, "applyAD", "Language");
                } else {
                    activity.onDismissed("apply");
                }
                return;
            }
            case 2: {
                String intentCode = activity.intentCode;
                if (intentCode == null) {
                    Checks.throwUninitializedPropertyAccessException("intentCode");
                    throw null;
                }
                if (Checks.areEqual(intentCode, "Splash")) {
                    InterstitialAdLoader.showInterstitial(activity, activity, "applyAD", "Language");
                } else {
                    activity.onDismissed("apply");
                }
                return;
            }
            // Any action code other than 0, 1 or 2 lands here.
            default: {
                String intentCode = activity.intentCode;
                if (intentCode == null) {
                    Checks.throwUninitializedPropertyAccessException("intentCode");
                    throw null;
                }
                if (Checks.areEqual(intentCode, "Splash")) {
                    InterstitialAdLoader.showInterstitial(activity, activity, "applyAD", "Language");
                } else {
                    activity.onDismissed("apply");
                }
                return;
            }
        }
    }
}
