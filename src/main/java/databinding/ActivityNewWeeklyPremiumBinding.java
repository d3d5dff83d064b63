/*
 * Inflates the weekly offer layout and collects its four required child views, failing at once if
 * any is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

/** View binding of activity_new_weekly_premium (the weekly premium offer). */
public final class ActivityNewWeeklyPremiumBinding {
    public final RelativeLayout root;
    public final TextView priceText;
    public final RelativeLayout continueBtn;
    /** Close icon on the default (right) side. */
    public final RelativeLayout defaultSideIcon;
    /** Close icon on the other (left) side, used when the settings swap sides. */
    public final RelativeLayout swappedSideIcon;

    /**
     * Public, so a binding can also be built from views found elsewhere.
     */
    public ActivityNewWeeklyPremiumBinding(RelativeLayout root, TextView priceText, RelativeLayout continueBtn,
                                           RelativeLayout defaultSideIcon, RelativeLayout swappedSideIcon) {
        this.root = root;
        this.priceText = priceText;
        this.continueBtn = continueBtn;
        this.defaultSideIcon = defaultSideIcon;
        this.swappedSideIcon = swappedSideIcon;
    }

    public static ActivityNewWeeklyPremiumBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's own layout params wait until it becomes the
        // content view.
        View view = inflater.inflate(R.layout.activity_new_weekly_premium, null, false);
        // id is updated before each lookup so that, if a lookup gives null, the exception names
        // that view: a missing continueBtn reports the continueBtn id.
        int id = R.id.priceText;
        TextView priceText = (TextView) u3_2.b(view, id);
        if (priceText != null) {
            id = R.id.continueBtn;
            RelativeLayout continueBtn = (RelativeLayout) u3_2.b(view, id);
            if (continueBtn != null) {
                id = R.id.defaultSideIcon;
                RelativeLayout defaultSideIcon = (RelativeLayout) u3_2.b(view, id);
                if (defaultSideIcon != null) {
                    id = R.id.swappedSideIcon;
                    RelativeLayout swappedSideIcon = (RelativeLayout) u3_2.b(view, id);
                    if (swappedSideIcon != null) {
                        // The root view is cast to RelativeLayout, so the layout's top element
                        // must be one.
                        return new ActivityNewWeeklyPremiumBinding((RelativeLayout) view, priceText, continueBtn, defaultSideIcon, swappedSideIcon);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the full resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
