/*
 * Inflates the weekly offer and passes its price text, a key and mode 1 to PremiumScreen's setUp.
 * The continue button and the two side icons go to WeeklyPremiumClickListener with codes 0, 1 and
 * 2. A coroutine in the activity's lifecycle scope then handles the premium icons' visibility.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.billing.PremiumIconVisibilityCoroutineKt;
import app.billing.WeeklyPremiumClickListener;
import databinding.ActivityNewWeeklyPremiumBinding;

/** The weekly premium offer (ConfigCallable mode 1). */
public final class NewWeeklyPremiumActivity extends PremiumScreen {
    public ActivityNewWeeklyPremiumBinding binding;

    public final ActivityNewWeeklyPremiumBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and setUp read it.
        binding = ActivityNewWeeklyPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setUp(binding.priceText, "setNewWeeklyPrice", 1, new WeeklyPremiumClickListener(this, 1));
        binding.continueBtn.setOnClickListener(new WeeklyPremiumClickListener(this, 0));
        binding.defaultSideIcon.setOnClickListener(new WeeklyPremiumClickListener(this, 1));
        binding.swappedSideIcon.setOnClickListener(new WeeklyPremiumClickListener(this, 2));
        // The lifecycle scope cancels this coroutine when the activity is destroyed; DEFAULT
        // schedules it to start at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, PremiumIconVisibilityCoroutineKt.PremiumIconVisibilityCoroutine(this));
    }
}
