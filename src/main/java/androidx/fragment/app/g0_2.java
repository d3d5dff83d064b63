package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;

/**
 * The app's back-press callback shared by several screens; kind picks the screen it was built for.
 */
public final class g0_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object activity;

    public g0_2(Object activity, int kind) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 1:
                // The dashboard's exit dialog comes after the interstitial, through ads("onBackPressed").
                ((DashboardActivity) this.activity).showAd("onBackPressed");
                return;
            case 2: {
                // Language screen: from the start path back does nothing; otherwise the choice is
                // stored and the screen closes (onDismissed's plain path).
                com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization.LocalizeActivity localize =
                        (com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization.LocalizeActivity) this.activity;
                if (!"Splash".equals(localize.intentCode)) {
                    localize.onDismissed("backPress");
                }
                return;
            }
            case 3:
                // Erase screen: back asks first, in the same exit sheet as its close button.
                ((com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity) this.activity)
                        .showExitDialog();
                return;
            case 5:
                // Settings screen: as its back arrow, through the ad path ("backPress") to finish.
                new app.tasks.MenuClickListener(
                        (com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.MenuActivity) this.activity, 9)
                        .onClick(null);
                return;
            default:
                return;
        }
    }
}
