/*
 * Wraps ActivitySplash for the consent error callback; unlike ConsentStatusHandler, it does not
 * consult ConsentInformation, so ads start on every call.
 */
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
     * Failed consent request: starts ad loading anyway, then logs the error's code and message.
     */
    public final void onSplashStatus(FormError formError) {
        ActivitySplash activitySplash = activity;
        Intrinsics.checkNotNullParameter(activitySplash, "this$0");
        activitySplash.startAdLoading();
        // formError must be non-null; a null makes getErrorCode throw NullPointerException after
        // ad loading has already started.
        Log.d("ChecKIng", String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2)));
    }
}
