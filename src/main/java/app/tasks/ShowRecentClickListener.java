/*
 * Click handler for the recent-files screen: action 0 runs the activity's back action with the
 * backPress tag, and every other code opens the store with the Recent_Toolbar source.
 */
package app.tasks;

import android.view.View;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ShowRecentActivity;
import common.PrefHelper;
import store.ItemStore;

public final class ShowRecentClickListener implements View.OnClickListener {
    public final int action;
    public final ShowRecentActivity activity;

    public ShowRecentClickListener(ShowRecentActivity showRecentActivity, int value) {
        this.action = value;
        this.activity = showRecentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch(this.action) {
            case 0:
                int i = ShowRecentActivity.DEFAULT_INDEX;
                this.activity.onBackAction("backPress");
                return;
            default:
                int i2 = ShowRecentActivity.DEFAULT_INDEX;
                PrefHelper prefHelper = this.activity.prefHelper;
                // Unlike the menu listener, a missing prefHelper here silently ignores the click
                // instead of throwing.
                if (prefHelper != null) {
                    ItemStore.openWithSource(this.activity, "Recent_Toolbar", prefHelper);
                    return;
                }
                return;
        }
    }
}
