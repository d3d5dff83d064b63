package app.tasks;

import android.util.Log;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.FormError;

public final class SplashStatusHandler {

    public final ActivitySplash activity;

    public SplashStatusHandler(ActivitySplash activity) {
        this.activity = activity;
    }

    /**
     * Starts ad loading on every call, then logs the result's b and c fields; a null result throws
     * only after loading has begun.
     */
    public final void onSplashStatus(FormError billingResult) {
        ActivitySplash activitySplash = activity;
        Intrinsics.checkNotNullParameter(activitySplash, "this$0");
        activitySplash.startAdLoading();
        Log.d("ChecKIng", String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(billingResult.getErrorCode()), billingResult.getMessage()}, 2)));
    }
}
