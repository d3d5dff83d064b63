/*
 * The constructor binds nothing: image, fileName, shareButton and root stay null until ItemAdapter
 * assigns them, so reading them earlier gets null.
 */
package c3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import p1.BaseController;

/** Row of the recent strip (db_sample_items); ItemAdapter fills the views after inflating. */
public final class SampleViewHolder extends BaseController {
    public ImageView image;
    public TextView fileName;
    public RelativeLayout shareButton;
    public CardView root;

    public SampleViewHolder(View itemView) {
        super(itemView);
    }
}
