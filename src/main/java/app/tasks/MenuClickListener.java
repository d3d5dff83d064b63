/*
 * Click handler for the menu screen: one class serves every entry, and the action code fixed at
 * construction picks what a click does. Actions open external pages through the activity's
 * openUrl, start the in-app store, share the app's store link, send feedback, show an exit dialog,
 * or show an interstitial through InterstitialAdLoader's counter with a screen tag.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.MenuActivity;
import common.PrefHelper;
import store.ItemStore;
import w5.m_2;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final MenuActivity activity;

    /**
     * The action code never changes after construction; any code not matched by the cases falls to
     * the default branch.
     */
    public MenuClickListener(MenuActivity menuActivity, int value) {
        this.action = value;
        this.activity = menuActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                int i = MenuActivity.DEFAULT_INDEX;
                // Action 0 opens the app store's subscription management page.
                activity.openUrl(activity, "https://play.google.com/store/account/subscriptions");
                return;
            case 1:
                int i2 = MenuActivity.DEFAULT_INDEX;
                PrefHelper prefHelper = this.activity.prefHelper;
                // Action 1 opens the store tagged with the Menu source; when prefHelper is null
                // the branch ends in throw null, which raises a NullPointerException.
                if (prefHelper != null) {
                    ItemStore.openWithSource(this.activity, "Menu", prefHelper);
                    return;
                } else {
                    m_2.s("prefHelper");
                    throw null;
                }
            case 2:
                int i3 = MenuActivity.DEFAULT_INDEX;
                try {
                    // Action 2 builds a store link from this app's package name and offers it
                    // through a share chooser with the app name as subject and chooser title.
                    String string = "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, m_2.t("\n     " + this.activity.getString(R.string.share_top_message) + "\n     \n     " + string + "\n     "));
                    this.activity.startActivity(Intent.createChooser(shareIntent, this.activity.getString(R.string.app_name)));
                } catch (Exception e) {
                    // Exceptions are only printed, and the activity then finishes whether or not
                    // sharing started.
                    e.printStackTrace();
                }
                this.activity.finish();
                return;
            case 3:
                int i4 = MenuActivity.DEFAULT_INDEX;
                // Action 3 finishes the activity as soon as sendFeedback returns.
                this.activity.sendFeedback();
                this.activity.finish();
                return;
            case 4:
                int i5 = MenuActivity.DEFAULT_INDEX;
                try {
                    // Action 4 catches exceptions from showExitDialog, so a failing dialog leaves
                    // the menu open.
                    this.activity.showExitDialog();
                    return;
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    return;
                }
            case 5:
                int i6 = MenuActivity.DEFAULT_INDEX;
                MenuActivity menuActivity = this.activity;
                // Actions 5, 6 and 7 open a policy page, the developer's store page and this app's
                // store listing.
                menuActivity.openUrl(menuActivity, "https://policy.example/view/app");
                return;
            case 6:
                int i7 = MenuActivity.DEFAULT_INDEX;
                MenuActivity menuActivity2 = this.activity;
                menuActivity2.openUrl(menuActivity2, "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                return;
            case 7:
                int i8 = MenuActivity.DEFAULT_INDEX;
                MenuActivity menuActivity3 = this.activity;
                menuActivity3.openUrl(menuActivity3, "https://play.google.com/store/apps/details?id=" + menuActivity3.getPackageName());
                return;
            case 8:
                int i9 = MenuActivity.DEFAULT_INDEX;
                RelativeLayout adLayout = this.activity.getBinding().AdLayout;
                // Action 8 and the default both go through the ad counter with the binding's
                // AdLayout and differ only in their tag, localScreen versus backPress.
                InterstitialAdLoader.showAdWithCounter(this.activity, adLayout, this.activity, "localScreen");
                return;
            default:
                int i10 = MenuActivity.DEFAULT_INDEX;
                RelativeLayout adLayout2 = this.activity.getBinding().AdLayout;
                InterstitialAdLoader.showAdWithCounter(this.activity, adLayout2, this.activity, "backPress");
                return;
        }
    }
}
