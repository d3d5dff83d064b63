/*
 * Each screen registers one instance with its kind; handleOnBackPressed casts activity to that
 * screen's class and calls its back action. The callback is enabled from construction, so back is
 * consumed for every kind: kind 4, or any other number without a case, does nothing and the screen
 * stays.
 */
package listeners;

import androidx.activity.OnBackPressedCallback;

import app.tasks.MenuClickListener;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization.LocalizeActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.MenuActivity;

/**
 * The app's back-press callback shared by several screens; kind picks the screen it was built for.
 */
public final class ScreenBackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object activity;

    public ScreenBackPressCallback(Object activity, int kind) {
        // Enabled from construction, so back stops here instead of finishing the screen.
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
                LocalizeActivity localize = (LocalizeActivity) this.activity;
                // The literal goes first, so a null intentCode counts as not Splash and closes the
                // screen.
                if (!"Splash".equals(localize.intentCode)) {
                    localize.onDismissed("backPress");
                }
                return;
            }
            case 3:
                // Erase screen: back asks first, in the same exit sheet as its close button.
                ((RemoveBackgroundActivity) this.activity).showExitDialog();
                return;
            case 5:
                // Settings screen: as its back arrow, through the ad path ("backPress") to finish.
                new MenuClickListener((MenuActivity) this.activity, 9).onClick(null);
                return;
            default:
                return;
        }
    }
}
