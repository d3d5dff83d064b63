/*
 * Wraps one inflated ad-loading view after checking its two children, ad_text then progressBar2.
 * The chain stops at the first one that is absent. id is reassigned just before each check, so the
 * message resolves whichever id was being sought when the chain stopped.
 */
package app.signals;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

/** View binding of the ad-loading include (layout ad_loading): root, ad_text and progressBar2. */
public final class AdLoadingBinding {
    public final ConstraintLayout root;
    public final TextView adText;
    public final ProgressBar progressBar2;

    public AdLoadingBinding(ConstraintLayout root, TextView adText, ProgressBar progressBar2) {
        this.root = root;
        this.adText = adText;
        this.progressBar2 = progressBar2;
    }

    /** Throws naming the first missing child, as generated bindings do. */
    public static AdLoadingBinding bind(View rootView) {
        // If ad_text is absent, id still holds ad_text at the throw.
        int id = R.id.ad_text;
        TextView adText = u3_2.b(rootView, id);
        if (adText != null) {
            // From here on a failure names progressBar2.
            id = R.id.progressBar2;
            ProgressBar progressBar = u3_2.b(rootView, id);
            if (progressBar != null) {
                // rootView must itself be a ConstraintLayout, or this cast throws
                // ClassCastException after both children were found.
                return new AdLoadingBinding((ConstraintLayout) rootView, adText, progressBar);
            }
        }
        // getResourceName turns the int id into package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
