/*
 * The constructor looks up no views. card, image, name and layout stay null until ItemAdapter
 * assigns them.
 */
package y2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import p1.BaseController;

/** Row of the filter strip (layout filter_items); ItemAdapter fills the views after inflating. */
public final class FilterViewHolder extends BaseController {
    public MaterialCardView card;
    public ImageView image;
    public TextView name;
    public RelativeLayout layout;

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
