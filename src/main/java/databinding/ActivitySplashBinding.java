/*
 * Plain holder of the splash screen's views, stored once in public final fields by the constructor
 * with no checks.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/** View binding of activity_splash. */
public final class ActivitySplashBinding {
    public final RelativeLayout root;
    public final RelativeLayout adLayout;
    public final TextView actionText;
    public final ImageView bottomLogoImageView;
    public final ProgressBar bottomProgressBar;
    public final TextView bottomText;
    public final RelativeLayout mainLayout;
    public final ProgressBar progressBar;
    public final AppCompatButton tryAgain;
    /**
     * An int stored as given, not a view.
     */
    public final int type;

    /**
     * Arguments come in field order; any null passed in stays in its field, since nothing here
     * looks views up or checks them.
     */
    public ActivitySplashBinding(RelativeLayout root, RelativeLayout adLayout, TextView actionText, ImageView bottomLogoImageView,
                                 ProgressBar bottomProgressBar, TextView bottomText, RelativeLayout mainLayout,
                                 ProgressBar progressBar, AppCompatButton tryAgain, int type) {
        this.root = root;
        this.adLayout = adLayout;
        this.actionText = actionText;
        this.bottomLogoImageView = bottomLogoImageView;
        this.bottomProgressBar = bottomProgressBar;
        this.bottomText = bottomText;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.tryAgain = tryAgain;
        this.type = type;
    }
}
