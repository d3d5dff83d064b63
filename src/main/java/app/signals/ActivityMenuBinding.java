/*
 * Plain holder of views that were already found, built by passing every view to the constructor.
 * It does no lookups or null checks of its own, so whoever constructs it must supply the views of
 * the inflated activity_menu layout. AdLayout and nativeBottom make up the ad area, and the
 * CardViews are the rows that the screen's listeners attach clicks to.
 */
package app.signals;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/** The views of the settings screen (layout activity_menu) that MenuActivity and its listeners use. */
public final class ActivityMenuBinding {
    public final RelativeLayout root;
    public final RelativeLayout AdLayout;
    public final ImageView menuBackIV;
    public final CardView menuCheckUpdatesBtn;
    public final CardView menuFeedbackBtn;
    public final CardView menuLanguage;
    public final CardView menuManageSubscription;
    public final CardView menuMoreAppsBtn;
    public final CardView menuPremiumBtn;
    public final CardView menuPrivacyBtn;
    public final CardView menuRateUsBtn;
    public final CardView menuShareBtn;
    /**
     * Nested binding of the native_bottom include, built separately and passed in.
     */
    public final NativeBottomBinding nativeBottom;

    public ActivityMenuBinding(RelativeLayout root, RelativeLayout AdLayout, ImageView menuBackIV,
                               CardView menuCheckUpdatesBtn, CardView menuFeedbackBtn, CardView menuLanguage,
                               CardView menuManageSubscription, CardView menuMoreAppsBtn, CardView menuPremiumBtn,
                               CardView menuPrivacyBtn, CardView menuRateUsBtn, CardView menuShareBtn,
                               NativeBottomBinding nativeBottom) {
        // Assignment only: null arguments are stored as given and fail later as
        // NullPointerException when used.
        this.root = root;
        this.AdLayout = AdLayout;
        this.menuBackIV = menuBackIV;
        this.menuCheckUpdatesBtn = menuCheckUpdatesBtn;
        this.menuFeedbackBtn = menuFeedbackBtn;
        this.menuLanguage = menuLanguage;
        this.menuManageSubscription = menuManageSubscription;
        this.menuMoreAppsBtn = menuMoreAppsBtn;
        this.menuPremiumBtn = menuPremiumBtn;
        this.menuPrivacyBtn = menuPrivacyBtn;
        this.menuRateUsBtn = menuRateUsBtn;
        this.menuShareBtn = menuShareBtn;
        this.nativeBottom = nativeBottom;
    }
}
