/*
 * Receives the result of a consent step on the splash screen. It starts ad loading when there was
 * an error and again when the stored ConsentInformation allows ad requests. The activity's
 * consentInformation must be set before this runs.
 */
package app.tasks;

import android.util.Log;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentStatusHandler {

    public final ActivitySplash activity;

    public ConsentStatusHandler(ActivitySplash activity) {
        this.activity = activity;
    }

    public final void onConsentStatus(FormError formError) {
        ActivitySplash activitySplash = activity;
        Intrinsics.checkNotNullParameter(activitySplash, "this$0");
        // A non-null FormError means the consent step failed; ads are still started, and then the
        // error code and message are logged.
        if (formError != null) {
            activitySplash.startAdLoading();
            Log.d("ChecKIng", String.format("%s: %s",
                    Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2)));
        }
        ConsentInformation consentInfo = activitySplash.consentInformation;
        if (consentInfo == null) {
            // An unset consentInformation throws UninitializedPropertyAccessException, after the
            // error path above has already run.
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // With a non-null result and canRequestAds() true, startAdLoading is asked twice; it runs once.
        if (consentInfo.canRequestAds()) {
            Log.d("ChecKIng", "splashConfigs: ad load 011...");
            activitySplash.startAdLoading();
        }
    }
}
