/*
 * The constructor only passes the row view up; colorView and noBackgroundView stay null until
 * assigned after construction.
 */
package i3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import p1.BaseController;

/** Row of the colour strip (layout bg_items): a coloured tile, or the no-background image in row 0. */
public final class ColorViewHolder extends BaseController {
    public RelativeLayout colorView;
    public ImageView noBackgroundView;

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
