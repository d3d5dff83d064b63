/*
 * Shared base of the premium offers: a subclass inflates its layout, then calls setUp once from
 * onCreate, which reads the caller tag, creates the settings helper, shows the cached price and
 * registers back. setUp has to come first, because openNextScreen reads the sharedPrefHelper it
 * assigns. Leaving goes one of two ways: closeScreen only finishes, while onAdClosed and
 * onDismissed both run openNextScreen, which reads the stored flags and starts the language screen
 * or hands the intro choice to ActivityBoardOne.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.internal.mlkit_common.i0_2;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization.LocalizeActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.AdCloseListener;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardOne.ActivityBoardOne;

import app.tasks.ConfigCallable;
import common.BaseActivity;
import common.PrefHelper;
import r2.k_2;

/**
 * What the two premium offers share. Opened with From=Splash after the splash (closing goes on to
 * the next start screen) or with From=launcher from another screen (closing returns there).
 */
public abstract class PremiumScreen extends BaseActivity implements AdCloseListener {
    public static int h0;
    public static int requestCode;

    public PrefHelper sharedPrefHelper;
    public k_2 selectedProduct;
    public String intentCode;

    /**
     * Shows the price cached by the splash under priceKey at once (ConfigCallable mode refreshes it
     * from billing); back acts as close when the settings allow it (setPremiumBackControl), else
     * it is ignored.
     */
    protected final void setUp(TextView priceText, String priceKey, int mode, View.OnClickListener close) {
        // A missing extra gives null, and the appended "" turns it into the text "null", so
        // intentCode is never null.
        intentCode = getIntent().getStringExtra("From") + "";
        sharedPrefHelper = new PrefHelper(this);
        // The text stays empty until the splash has stored a price under this key.
        priceText.setText(sharedPrefHelper.preferences.getString(priceKey, ""));
        i0_2.d(this, new ConfigCallable(mode, this));
        // This callback is tied to this screen's lifecycle and enabled from the start, so back
        // presses land here; with the flag off the press is consumed and the screen stays.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (sharedPrefHelper.preferences.getBoolean("setPremiumBackControl", false)) {
                    // The close listener gets a null view here, so it must not read its argument.
                    close.onClick(null);
                }
            }
        });
    }

    /** Opened from another screen: back to it. */
    public final void closeScreen() {
        finish();
    }

    /** The splash-close ad was already shown: go on without another. */
    public final void onAdClosed(String value) {
        openNextScreen();
    }

    /** End of the splash-close ad started by the close button. */
    @Override
    public final void onDismissed(String value) {
        openNextScreen();
    }

    /**
     * The screen after the premium offer on the start path, as the stored screen_control settings
     * name it: the language screen, else the intro screens, else the dashboard. Until the dashboard
     * has been reached once (setUserFirst) the first-time settings apply, after that the all-time ones.
     */
    private void openNextScreen() {
        PrefHelper helper = sharedPrefHelper;
        SharedPreferences prefs = helper.preferences;
        // getUserFirst defaults to false, so with nothing stored firstRun is true and the
        // first-time flags are read.
        boolean firstRun = Boolean.FALSE.equals(helper.getUserFirst());
        // The defaults differ: the first-time language flag defaults to true and the all-time one
        // to false, so a fresh install with nothing stored goes to the language screen.
        if (firstRun ? prefs.getBoolean("setLocalizeFirstTime", true) : prefs.getBoolean("setLocalizeAllTime", false)) {
            Intent intent = new Intent(this, LocalizeActivity.class);
            // Tagged Splash so the language screen treats this as the start path.
            intent.putExtra("From", "Splash");
            startActivity(intent);
            // Finishing here keeps back on the language screen from returning to this offer.
            finish();
        } else {
            ActivityBoardOne.openNext(this, firstRun ? helper.getBoardOneFirstTime() : helper.getBoardOneAllTime(),
                    firstRun ? helper.getBoardTwoFirstTime() : helper.getBoardTwoAllTime());
        }
    }
}
