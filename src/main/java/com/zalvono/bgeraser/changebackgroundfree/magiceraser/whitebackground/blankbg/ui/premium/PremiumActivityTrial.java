package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.mlkit_common.t0_2;

import app.billing.PremiumTrialClickListener;
import app.billing.TrialIconVisibilityCoroutineKt;
import app.signals.TrialPremiumBinding;

/** The weekly offer with a free trial (premium variant 2, ConfigCallable mode 2). */
public final class PremiumActivityTrial extends PremiumScreen {
    public TrialPremiumBinding binding;

    public final TrialPremiumBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrialPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        setUp(binding.bottomText, "setWeeklyTrialPrice", 2, new PremiumTrialClickListener(this, 1));
        binding.confirmButton.setOnClickListener(new PremiumTrialClickListener(this, 0));
        binding.premiumCloseBtn.setOnClickListener(new PremiumTrialClickListener(this, 1));
        binding.premiumCloseBtnLeft.setOnClickListener(new PremiumTrialClickListener(this, 2));
        t0_2.e(LifecycleOwnerKt.getLifecycleScope(this), null, TrialIconVisibilityCoroutineKt.TrialIconVisibilityCoroutine(this), 3);
    }
}
