/*
 * Wraps one private SharedPreferences file and reads typed values from it, each with a fixed
 * default used while the key is absent.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: SharedPreferences "BG_PREFS", written by the splash from the remote
 * settings, by the language screen and by the billing results.
 */
public class PrefHelper {

    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    public PrefHelper(Context context) {
        this.preferences = context.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE);
        // Both fields point to the same SharedPreferences object, so either name reads and writes
        // the same data.
        this.prefs = this.preferences;
    }

    /** The licence check: written only by PurchaseHandler from billing results. */
    public boolean isPremium() {
        return preferences.getBoolean("APP_PURCHASED_PREFS", false);
    }

    public boolean isRated() {
        return preferences.getBoolean("isRated", false);
    }

    /** Premium screen shown after the splash: 2 = trial screen, else the weekly screen. */
    public int getPremiumVariant() {
        // 0 when never stored, which selects the weekly screen.
        return preferences.getInt("getPremiumScreenControlAll", 0);
    }

    /** True once the dashboard has been reached ("setUserFirst"); until then the first-time flags apply. */
    public Boolean getUserFirst() {
        return preferences.getBoolean("setUserFirst", false);
    }

    public Boolean getBoardOneFirstTime() {
        // First-time intro flags default to true and all-time ones to false: with nothing stored,
        // a first run shows both intro screens and later runs show neither.
        return preferences.getBoolean("setBoardOneFirstTime", true);
    }

    public Boolean getBoardTwoFirstTime() {
        return preferences.getBoolean("setBoardTwoFirstTime", true);
    }

    public Boolean getBoardOneAllTime() {
        return preferences.getBoolean("setBoardOneAllTime", false);
    }

    public Boolean getBoardTwoAllTime() {
        return preferences.getBoolean("setBoardTwoAllTime", false);
    }
}
