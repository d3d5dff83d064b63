/*
 * Reads product values from i0_2 and writes their formatted text into SharedPreferences under
 * "setWeeklyTrialPrice" and "setNewWeeklyPrice". On the splash screen it only stores both strings;
 * on either premium screen it stores one string and shows it in a price TextView. Each branch
 * returns null. Exceptions inside the try blocks are printed rather than thrown, so the caller
 * only sees failures from the cast or the parameter check before them.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import common.PrefHelper;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.PremiumActivityTrial;
import com.google.android.gms.internal.mlkit_common.i0_2;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * mode picks both the task and the type target must have: 0 ActivitySplash, 1
 * NewWeeklyPremiumActivity, 2 PremiumActivityTrial. A mismatched target throws
 * ClassCastException.
 */
public final class ConfigCallable implements Callable {

    public final int mode;
    public final Object target;

    public ConfigCallable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {
        int id = mode;
        Object self = target;
        switch (id) {
            case 0 -> {
                // Cache the formatted product prices in the shared preferences
                ActivitySplash splashRef = (ActivitySplash) self;
                Intrinsics.checkNotNullParameter(splashRef, "this$0");
                // The value of i0_2.c is kept in a local for the trial string, while i0_2.b is
                // stored on the activity as weeklyProduct.
                r2.k_2 trialProduct = i0_2.c;
                splashRef.weeklyProduct = i0_2.b;
                try {
                    PrefHelper trialHelper = splashRef.premiumHelper;
                    // Each write is skipped on its own when premiumHelper is null, but an
                    // exception in the first also skips the second, since both share one try.
                    if (trialHelper != null) {
                        String text = i0_2.c(trialProduct);
                        Intrinsics.checkNotNull((SharedPreferences) trialHelper.preferences);
                        ((SharedPreferences) trialHelper.preferences).edit().putString("setWeeklyTrialPrice", text).apply();
                    }
                    PrefHelper weeklyHelper = splashRef.premiumHelper;
                    if (weeklyHelper != null) {
                        String text = i0_2.a(splashRef.weeklyProduct);
                        Intrinsics.checkNotNull((SharedPreferences) weeklyHelper.preferences);
                        ((SharedPreferences) weeklyHelper.preferences).edit().putString("setNewWeeklyPrice", text).apply();
                    }
                } catch (Exception ex) {
                    // Errors are printed and the call still returns null.
                    ex.printStackTrace();
                }
                return null;
            }
            case 1 -> {
                NewWeeklyPremiumActivity weeklyActivity = (NewWeeklyPremiumActivity) self;
                int requestCode = NewWeeklyPremiumActivity.requestCode;
                Intrinsics.checkNotNullParameter(weeklyActivity, "this$0");
                // selectedProduct is set before the try, so it keeps i0_2.b even when formatting
                // or the preference write fails.
                weeklyActivity.selectedProduct = i0_2.b;
                try {
                    PrefHelper helper = weeklyActivity.sharedPrefHelper;
                    // This exception is thrown inside the try, so it ends in the catch below and
                    // the price text is left unchanged.
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefHelper");
                    }
                    String text = i0_2.a(weeklyActivity.selectedProduct);
                    Intrinsics.checkNotNull((SharedPreferences) helper.preferences);
                    ((SharedPreferences) helper.preferences).edit().putString("setNewWeeklyPrice", text).apply();
                    TextView priceText = weeklyActivity.getBinding().priceText;
                    PrefHelper currentHelper = weeklyActivity.sharedPrefHelper;
                    if (currentHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefHelper");
                        throw null;
                    }
                    SharedPreferences prefs = (SharedPreferences) currentHelper.preferences;
                    Intrinsics.checkNotNull(prefs);
                    // Reads back the string just written; "" is shown if the key holds nothing.
                    priceText.setText(prefs.getString("setNewWeeklyPrice", ""));
                    // The logged value comes from a second i0_2.a call on the same product.
                    Log.i("TAG2354", "updateTrialPriceText: " + i0_2.a(weeklyActivity.selectedProduct));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            // Mirrors mode 1 with i0_2.c as the product and formatter, the "setWeeklyTrialPrice"
            // key and the bottomText view.
            case 2 -> {
                PremiumActivityTrial trialActivity = (PremiumActivityTrial) self;
                int requestCode = PremiumActivityTrial.requestCode;
                Intrinsics.checkNotNullParameter(trialActivity, "this$0");
                trialActivity.selectedProduct = i0_2.c;
                try {
                    PrefHelper helper = trialActivity.sharedPrefHelper;
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefHelper");
                    }
                    String text = i0_2.c(trialActivity.selectedProduct);
                    Intrinsics.checkNotNull((SharedPreferences) helper.preferences);
                    ((SharedPreferences) helper.preferences).edit().putString("setWeeklyTrialPrice", text).apply();
                    TextView priceText = trialActivity.getBinding().bottomText;
                    PrefHelper currentHelper = trialActivity.sharedPrefHelper;
                    if (currentHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefHelper");
                        throw null;
                    }
                    SharedPreferences prefs = (SharedPreferences) currentHelper.preferences;
                    Intrinsics.checkNotNull(prefs);
                    priceText.setText(prefs.getString("setWeeklyTrialPrice", ""));
                    Log.i("TAG2354", "initView: " + i0_2.c(trialActivity.selectedProduct));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            // Any mode above 2 does nothing.
            default -> {
                return null;
            }
        }
    }
}
