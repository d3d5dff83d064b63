/*
 * Adds nothing to RecyclerView.ViewHolder; it gives FileListAdapter subclasses one common holder
 * type.
 */
package p1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder base of FileListAdapter. */
public class BaseController extends RecyclerView.ViewHolder {
    public BaseController(View itemView) {
        super(itemView);
    }
}
