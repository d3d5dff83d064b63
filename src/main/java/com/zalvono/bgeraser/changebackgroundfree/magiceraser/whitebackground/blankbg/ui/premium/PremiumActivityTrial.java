/*
 * Builds the trial offer screen: the layout is inflated and set as content before setUp, which
 * fills the price from the "setWeeklyTrialPrice" cache and wires back. Each tappable view gets its
 * own PremiumTrialClickListener, told apart by its number. Kind 1 is shared by the right close
 * button and by back, so both act alike.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // Started last, once binding is set; the lifecycle scope cancels it when the screen is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, TrialIconVisibilityCoroutineKt.TrialIconVisibilityCoroutine(this));
    }
}
