/*
 * Handles the return from the premium screen launched through the activity's premiumLauncher. It
 * resumes the blocked action only when the stored "getPremiumScreenCloseAction" flag is true. The
 * ActivityResult and its result code are not read, so the decision rests on the preference alone.
 */
package app.tasks;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import common.PrefHelper;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumResultCallback implements ActivityResultCallback<ActivityResult> {

    public final AddBackgroundActivity activity;

    public PremiumResultCallback(AddBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ActivityResult activityResult = (ActivityResult) result;
        String savedPath = AddBackgroundActivity.savedPath;
        AddBackgroundActivity addBgAct = activity;
        Intrinsics.checkNotNullParameter(addBgAct, "this$0");
        PrefHelper helper = addBgAct.prefHelper;
        // A null prefHelper, or an absent key (default false), leaves the user on the screen with
        // nothing run.
        if (helper != null) {
            Intrinsics.checkNotNull((SharedPreferences) helper.preferences);
            if (((SharedPreferences) helper.preferences).getBoolean("getPremiumScreenCloseAction", false)) {
                addBgAct.proceedAfterPremium();
            }
        }
    }
}
