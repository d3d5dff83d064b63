/*
 * Runs one of two splash steps, chosen by mode: 0 hides the progress bar and moves on from the
 * splash screen, and any other value starts a remote config fetch whose completion goes to
 * ActivitySplash.applyRemoteConfig. SplashInitCoroutine posts it with mode 1 once Firebase is
 * initialized.
 */
package app.tasks;

import android.util.Log;
import android.widget.ProgressBar;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.internal.Intrinsics;

public final class SplashStartTask implements Runnable {

    public final int mode;
    public final ActivitySplash splash;

    public SplashStartTask(ActivitySplash splash, int mode) {
        this.mode = mode;
        this.splash = splash;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                ActivitySplash activitySplash = splash;
                Intrinsics.checkNotNullParameter(activitySplash, "this$0");
                ((ProgressBar) activitySplash.getBinding().progressBar).setVisibility(4);
                activitySplash.proceedFromSplash();
            }

            default -> {
                // Fetch and activate remote config, then hand the result to the splash screen
                ActivitySplash splashScreen = splash;
                try {
                    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(1)
                            .build();
                    Intrinsics.checkNotNullExpressionValue(configSettings, "build(...)");
                    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
                    Intrinsics.checkNotNullExpressionValue(config, "getInstance(...)");
                    config.setConfigSettingsAsync(configSettings);
                    // fetchAndActivate completes later, and success or failure reaches
                    // applyRemoteConfig through the task, so the catch below only sees errors
                    // thrown while setting the request up.
                    config.fetchAndActivate().addOnCompleteListener(task -> ActivitySplash.applyRemoteConfig(config, splashScreen, task));
                } catch (Exception e) {
                    Log.i("config123", "dataDebug 01: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
}
