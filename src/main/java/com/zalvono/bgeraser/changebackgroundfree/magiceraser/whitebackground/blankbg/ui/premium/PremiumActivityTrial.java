package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.mlkit_common.i0_2;
import com.google.android.gms.internal.mlkit_common.t0_2;
import com.google.android.gms.internal.mlkit_vision_common.d3_2;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.AdCloseListener;

import app.billing.PremiumTrialClickListener;
import app.billing.TrialIconVisibilityCoroutineKt;
import app.signals.TrialPremiumBinding;
import app.tasks.ConfigCallable;
import common.BaseActivity;
import common.PrefHelper;
import r2.k_2;

/**
 * The weekly offer with a free trial (premium variant 2). Same ways in and out as
 * NewWeeklyPremiumActivity.
 */
public final class PremiumActivityTrial extends BaseActivity implements AdCloseListener {
    public static int h0;
    public static int requestCode;

    public TrialPremiumBinding binding;
    public PrefHelper sharedPrefHelper;
    public k_2 selectedProduct;
    public String intentCode;

    public final TrialPremiumBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d3_2.i(this);
        binding = TrialPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        intentCode = getIntent().getStringExtra("From") + "";
        sharedPrefHelper = new PrefHelper(this);
        // The price cached by the splash shows at once; ConfigCallable mode 2 refreshes it from billing.
        binding.priceText.setText(sharedPrefHelper.preferences.getString("setWeeklyTrialPrice", ""));
        i0_2.d(this, new ConfigCallable(2, this));
        binding.confirmButton.setOnClickListener(new PremiumTrialClickListener(this, 0));
        binding.defaultSideIcon.setOnClickListener(new PremiumTrialClickListener(this, 1));
        binding.swappedSideIcon.setOnClickListener(new PremiumTrialClickListener(this, 2));
        t0_2.e(LifecycleOwnerKt.getLifecycleScope(this), null, TrialIconVisibilityCoroutineKt.TrialIconVisibilityCoroutine(this), 3);
        getOnBackPressedDispatcher().addCallback(this, new NewWeeklyPremiumActivity.PremiumBackCallback(this, new PremiumTrialClickListener(this, 1)));
    }

    /** Opened from another screen: back to it. */
    public final void closeScreen() {
        finish();
    }

    /** The splash-close ad was already shown: go on without another. */
    public final void onAdClosed(String value) {
        NewWeeklyPremiumActivity.openNextScreen(this);
    }

    /** End of the splash-close ad started by the close button. */
    @Override
    public final void onDismissed(String value) {
        NewWeeklyPremiumActivity.openNextScreen(this);
    }
}
