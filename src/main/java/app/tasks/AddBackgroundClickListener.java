/*
 * Handles taps on the add-background screen, with mode choosing the action when the listener is
 * built. Mode 0 leaves through the interstitial ad flow behind an 800 ms debounce, 1 and 2 run the
 * same premium gate, 3 opens the item store, and any other value shares the saved image. Every
 * branch reads and writes state held on the AddBackgroundActivity instance, such as lastClickTime,
 * binding, prefHelper, premiumLauncher and savedFile. The activity must have set these up before
 * clicks arrive.
 */
package app.tasks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.signals.MainLayoutBinding;
import common.PrefHelper;
import store.ItemStore;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.PremiumActivityTrial;
import common.AnalyticsHelper;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AddBackgroundClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; every value outside 0 to 3 takes the share branch.
     */
    public final int mode;
    public final AddBackgroundActivity activity;

    public AddBackgroundClickListener(AddBackgroundActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String savedPath;
        Intent premiumIntent = null;
        AddBackgroundActivity addBgAct;

        switch (mode) {
            case 0 -> {
                savedPath = AddBackgroundActivity.savedPath;
                addBgAct = activity;
                // checkNotNullParameter throws NullPointerException if the listener was built with
                // a null activity.
                Intrinsics.checkNotNullParameter(addBgAct, "this$0");
                // Ignore clicks that follow the previous one within 800 ms
                if (SystemClock.elapsedRealtime() - addBgAct.lastClickTime >= 800L) {
                    // The time is stamped only when a click passes, so ignored taps do not extend
                    // the window: after a pass at 10,000 ms, a tap at 10,500 is dropped and one at
                    // 10,800 passes.
                    addBgAct.lastClickTime = SystemClock.elapsedRealtime();
                    MainLayoutBinding binding = addBgAct.binding;
                    // binding is set by the activity once its layout exists; a tap before that
                    // throws UninitializedPropertyAccessException instead of showing the ad.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout adLayout = (RelativeLayout) binding.primaryPanel;
                    Intrinsics.checkNotNullExpressionValue(adLayout, "AdLayout");
                    // The loader gets the activity twice and the "backPress" tag; what follows the
                    // ad is decided inside InterstitialAdLoader.
                    InterstitialAdLoader.showAdWithCounter(addBgAct, adLayout, addBgAct, "backPress");
                }
            }
            case 1 -> {
                savedPath = AddBackgroundActivity.savedPath;
                addBgAct = activity;
                Intrinsics.checkNotNullParameter(addBgAct, "this$0");
                PrefHelper helper = addBgAct.prefHelper;
                // A null prefHelper is treated like a premium user, so the action goes ahead
                // without the paywall.
                if (helper == null || helper.isPremium()) {
                    addBgAct.proceedAfterPremium();
                    // break leaves the switch, so the paywall launch below is skipped.
                    break;
                }
                // Non-premium users get the premium screen selected by the stored setting
                PrefHelper launchHelper = addBgAct.prefHelper;
                if (launchHelper != null) {
                    AnalyticsHelper.logEvent(addBgAct, "Premium_" + "launcher");
                    Intrinsics.checkNotNull((SharedPreferences) launchHelper.preferences);
                    // Only the stored value 2 selects the trial screen; the default 0 for an
                    // absent key, 1, or any other value selects the weekly screen.
                    boolean hasTrial = ((SharedPreferences) launchHelper.preferences).getInt("getPremiumScreenControlAction", 0) == 2;
                    if (hasTrial) {
                        premiumIntent = new Intent(addBgAct, PremiumActivityTrial.class);
                        premiumIntent.putExtra("From", "launcher");
                    } else {
                        premiumIntent = new Intent(addBgAct, NewWeeklyPremiumActivity.class);
                        premiumIntent.putExtra("From", "launcher");
                    }
                }
                // launchHelper re-reads the prefHelper already found non-null above, so
                // premiumIntent has been built by this point; the outcome comes back through the
                // activity's premiumLauncher.
                addBgAct.premiumLauncher.launch(premiumIntent);
            }
            // Same gate as mode 1, step for step, so both modes end in proceedAfterPremium or the
            // same premium screen.
            case 2 -> {
                savedPath = AddBackgroundActivity.savedPath;
                addBgAct = activity;
                Intrinsics.checkNotNullParameter(addBgAct, "this$0");
                PrefHelper helper = addBgAct.prefHelper;
                if (helper == null || helper.isPremium()) {
                    addBgAct.proceedAfterPremium();
                    break;
                }
                PrefHelper launchHelper = addBgAct.prefHelper;
                if (launchHelper != null) {
                    AnalyticsHelper.logEvent(addBgAct, "Premium_" + "launcher");
                    Intrinsics.checkNotNull((SharedPreferences) launchHelper.preferences);
                    boolean hasTrial = ((SharedPreferences) launchHelper.preferences).getInt("getPremiumScreenControlAction", 0) == 2;
                    if (hasTrial) {
                        premiumIntent = new Intent(addBgAct, PremiumActivityTrial.class);
                        premiumIntent.putExtra("From", "launcher");
                    } else {
                        premiumIntent = new Intent(addBgAct, NewWeeklyPremiumActivity.class);
                        premiumIntent.putExtra("From", "launcher");
                    }
                }
                addBgAct.premiumLauncher.launch(premiumIntent);
            }

            case 3 -> {
                savedPath = AddBackgroundActivity.savedPath;
                addBgAct = activity;
                PrefHelper helper = addBgAct.prefHelper;
                // With no prefHelper the tap does nothing.
                if (helper != null) {
                    ItemStore.openWithSource(addBgAct, "backGround", helper);
                }
            }

            default -> {
                savedPath = AddBackgroundActivity.savedPath;
                addBgAct = activity;
                // savedFile is null until the activity stores a saved result; until then the tap
                // only shows a toast.
                File outputFile = addBgAct.savedFile;
                if (outputFile != null) {
                    String imagePath = outputFile.getPath().toString();
                    try {
                        // FileProvider builds a content URI under the authority
                        // "<package>.fileprovider", which must match a provider in the manifest; a
                        // file outside its configured paths makes getUriForFile throw
                        // IllegalArgumentException, which the catch below swallows.
                        Uri uri = FileProvider.getUriForFile(
                                addBgAct,
                                addBgAct.getPackageName() + ".fileprovider",
                                new File(imagePath)
                        );
                        // ACTION_SEND with EXTRA_STREAM and the "image/jpg" type offers the image
                        // to any app that accepts it, through a chooser titled "share".
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("image/jpg");
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                        addBgAct.startActivity(Intent.createChooser(shareIntent, "share"));
                    } catch (Exception e) {
                        // suppressed
                    }
                } else {
                    AddBackgroundActivity ctx = addBgAct;
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(ctx, ctx.getString(R.string.toast_saveImage), 0).show();
                }
            }
        }
    }
}
