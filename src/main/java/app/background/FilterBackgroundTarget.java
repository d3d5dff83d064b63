/*
 * Once a load finishes, resets the fragment's background image view, shows the new bitmap, and
 * updates two static fields on AddBackgroundActivity that every instance of this target shares.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.fragment.FilterFragment;
import androidx.core.view.ViewKt;

import target.ImageTarget;

import util.Checks;

/**
 * Shows a loaded bitmap in the fragment's background view and stores a capture of its preview layout.
 */
public final class FilterBackgroundTarget extends ImageTarget {
    /**
     * The background image view and parent layout are read from this fragment at each use rather
     * than kept here.
     */
    public final FilterFragment fragment;

    public FilterBackgroundTarget(FilterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing, so the last bitmap stays on screen when the load is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        // The cast assumes the loader delivers a Bitmap; any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        FilterFragment filterFragment = this.fragment;
        View view = filterFragment.backgroundImageView;
        if (view != null) {
            // Colour 0 is transparent, and resource 0 removes the background drawable, so nothing
            // earlier shows behind the bitmap.
            view.setBackgroundColor(0);
        }
        View view2 = filterFragment.backgroundImageView;
        if (view2 != null) {
            view2.setBackgroundResource(0);
        }
        // Set before the image view's null check, so it is raised even when no view exists.
        AddBackgroundActivity.backgroundChanged = true;
        ImageView imageView = filterFragment.backgroundImageView;
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }
        ImageView imageView2 = filterFragment.backgroundImageView;
        if (imageView2 != null) {
            imageView2.setImageBitmap(bitmap);
        }
        // The snapshot is taken only after the new bitmap is set; parentLayout, unlike the image
        // view, must be non-null.
        RelativeLayout relativeLayout = filterFragment.parentLayout;
        // Throws when the layout is null, after the bitmap has already been shown.
        Checks.checkNotNull(relativeLayout);
        // ARGB_8888 keeps the alpha channel; each capture replaces the previous cached one.
        AddBackgroundActivity.cachedBitmap = ViewKt.drawToBitmap(relativeLayout, Bitmap.Config.ARGB_8888);
    }
}
