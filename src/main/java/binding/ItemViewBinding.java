/*
 * Inflates one gallery cell and keeps its root, image and label, so an adapter can fill them
 * without looking the views up again.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

/** View binding of item_gallery, one cell of the picker grid. */
public final class ItemViewBinding {
    public final RelativeLayout root;
    public final ImageView galleryImage;
    public final TextView galleryLabel;

    private ItemViewBinding(RelativeLayout root, ImageView galleryImage, TextView galleryLabel) {
        this.root = root;
        this.galleryImage = galleryImage;
        this.galleryLabel = galleryLabel;
    }

    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_gallery, parent, false);
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // view; the cast requires the layout's root to be a RelativeLayout.
        return new ItemViewBinding((RelativeLayout) view, view.findViewById(R.id.galleryImage), view.findViewById(R.id.galleryLabel));
    }
}
