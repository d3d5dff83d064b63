package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.mlkit_common.i0_2;
import com.google.android.gms.internal.mlkit_common.t0_2;
import com.google.android.gms.internal.mlkit_vision_common.d3_2;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization.LocalizeActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.AdCloseListener;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardOne.ActivityBoardOne;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardTwo.ActivityBoardTwo;

import app.billing.PremiumIconVisibilityCoroutineKt;
import app.billing.WeeklyPremiumClickListener;
import app.tasks.ConfigCallable;
import common.BaseActivity;
import common.PrefHelper;
import databinding.ActivityNewWeeklyPremiumBinding;
import r2.k_2;

/**
 * The weekly premium offer. Opened with From=Splash after the splash (closing goes on to the next
 * start screen) or with From=launcher from another screen (closing returns there).
 */
public final class NewWeeklyPremiumActivity extends BaseActivity implements AdCloseListener {
    public static int h0;
    public static int requestCode;

    public ActivityNewWeeklyPremiumBinding binding;
    public PrefHelper sharedPrefHelper;
    public k_2 selectedProduct;
    public String intentCode;

    public final ActivityNewWeeklyPremiumBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d3_2.i(this);
        binding = ActivityNewWeeklyPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        intentCode = getIntent().getStringExtra("From") + "";
        sharedPrefHelper = new PrefHelper(this);
        // The price cached by the splash shows at once; ConfigCallable mode 1 refreshes it from billing.
        binding.priceText.setText(sharedPrefHelper.preferences.getString("setNewWeeklyPrice", ""));
        i0_2.d(this, new ConfigCallable(1, this));
        binding.continueBtn.setOnClickListener(new WeeklyPremiumClickListener(this, 0));
        binding.defaultSideIcon.setOnClickListener(new WeeklyPremiumClickListener(this, 1));
        binding.swappedSideIcon.setOnClickListener(new WeeklyPremiumClickListener(this, 2));
        t0_2.e(LifecycleOwnerKt.getLifecycleScope(this), null, PremiumIconVisibilityCoroutineKt.PremiumIconVisibilityCoroutine(this), 3);
        getOnBackPressedDispatcher().addCallback(this, new PremiumBackCallback(this, new WeeklyPremiumClickListener(this, 1)));
    }

    /** Opened from another screen: back to it. */
    public final void closeScreen() {
        finish();
    }

    /** The splash-close ad was already shown: go on without another. */
    public final void onAdClosed(String value) {
        openNextScreen(this);
    }

    /** End of the splash-close ad started by the close button. */
    @Override
    public final void onDismissed(String value) {
        openNextScreen(this);
    }

    /**
     * The screen after the premium offer on the start path, as the stored screen_control settings
     * name it: the language screen, else the intro screens, else the dashboard. Until the dashboard
     * has been reached once (setUserFirst) the first-time settings apply, after that the all-time ones.
     */
    public static void openNextScreen(Activity activity) {
        PrefHelper helper = new PrefHelper(activity);
        SharedPreferences prefs = helper.preferences;
        boolean firstRun = Boolean.FALSE.equals(helper.getApplyAdFlag());
        boolean showLanguage = firstRun ? prefs.getBoolean("setLocalizeFirstTime", true) : prefs.getBoolean("setLocalizeAllTime", false);
        Intent intent;
        if (showLanguage) {
            intent = new Intent(activity, LocalizeActivity.class);
            intent.putExtra("From", "Splash");
        } else if (firstRun ? helper.getFirstAd() : helper.getFirstAdAlt()) {
            intent = new Intent(activity, ActivityBoardOne.class);
        } else if (firstRun ? helper.getSecondAd() : helper.getSecondAdAlt()) {
            intent = new Intent(activity, ActivityBoardTwo.class);
        } else {
            intent = new Intent(activity, DashboardActivity.class);
            intent.putExtra("From", "Splash");
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /** Back acts as the close button when the settings allow it (setPremiumBackControl), else it is ignored. */
    static final class PremiumBackCallback extends OnBackPressedCallback {
        private final Activity activity;
        private final android.view.View.OnClickListener close;

        PremiumBackCallback(Activity activity, android.view.View.OnClickListener close) {
            super(true);
            this.activity = activity;
            this.close = close;
        }

        @Override
        public void handleOnBackPressed() {
            if (activity.getSharedPreferences("BG_PREFS", 0).getBoolean("setPremiumBackControl", false)) {
                close.onClick(null);
            }
        }
    }
}
