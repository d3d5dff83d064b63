/*
 * Click handler for the file viewer screen: action 0 shows an interstitial through the ad counter
 * with the backPress tag, and any other code opens the store with the View_Toolbar source.
 */
package app.tasks;

import android.view.View;
import android.widget.RelativeLayout;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ViewFileActivity;
import common.PrefHelper;
import store.ItemStore;

public final class ViewFileClickListener implements View.OnClickListener {
    public final int action;
    public final ViewFileActivity activity;

    public ViewFileClickListener(ViewFileActivity viewFileActivity, int value) {
        this.action = value;
        this.activity = viewFileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                int i = ViewFileActivity.defaultValue;
                // The cast requires the binding's AdLayout to be a RelativeLayout; another view
                // type would throw ClassCastException.
                RelativeLayout adLayout = (RelativeLayout) this.activity.getBinding().AdLayout;
                InterstitialAdLoader.showAdWithCounter(this.activity, adLayout, this.activity, "backPress");
                return;
            default:
                int i2 = ViewFileActivity.defaultValue;
                PrefHelper prefHelper = this.activity.prefs;
                // A null prefs field makes the click do nothing.
                if (prefHelper != null) {
                    ItemStore.openWithSource(this.activity, "View_Toolbar", prefHelper);
                    return;
                }
                return;
        }
    }
}
