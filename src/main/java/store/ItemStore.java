/*
 * Static helpers with no state of their own. getItems hands out the dashboard companion's list,
 * creating and storing an empty one when none is set. openWithSource checks purchase, then picks
 * and starts a premium screen.
 */
package store;

import android.app.Activity;
import android.content.Intent;

import common.AnalyticsHelper;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.PremiumActivityTrial;

import java.util.ArrayList;

import common.PrefHelper;
import files.FileItem;

/** The recent-file list shared by the screens, and the premium screen opener. */
public final class ItemStore {
    private ItemStore() {
    }

    /** The one recent list: the dashboard's, renewed on each dashboard create. */
    public static ArrayList<FileItem> getItems() {
        ArrayList<FileItem> items = DashboardActivity.Companion.getFileItems();
        // Storing the new list back means later callers get this same instance and see items added
        // to it.
        if (items == null) {
            items = new ArrayList<>();
            DashboardActivity.Companion.setFileItems(items);
        }
        return items;
    }

    /**
     * Opens the premium screen the settings choose, telling it where it was opened from: the trial
     * screen when "getPremiumScreenControlAction" is 2, else the weekly one. A purchased user gets none.
     */
    public static void openWithSource(Activity activity, String source, PrefHelper prefHelper) {
        // The check comes first, so a purchased user triggers neither the analytics event nor a
        // screen.
        if (prefHelper.isPremium()) {
            return;
        }
        // The event name carries the source: source "Dashboard" logs "Premium_Dashboard".
        AnalyticsHelper.logEvent(activity, "Premium_" + source);
        Intent intent;
        // A missing key reads 0, which opens the weekly screen; only exactly 2 picks the trial
        // one.
        if (prefHelper.preferences.getInt("getPremiumScreenControlAction", 0) == 2) {
            intent = new Intent(activity, PremiumActivityTrial.class);
        } else {
            intent = new Intent(activity, NewWeeklyPremiumActivity.class);
        }
        // The same source string travels as the "From" extra.
        intent.putExtra("From", source);
        activity.startActivity(intent);
    }
}
