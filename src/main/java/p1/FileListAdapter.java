/*
 * Routes RecyclerView's holder creation to a one-argument abstract method and ignores viewType, so
 * every row uses one holder kind.
 */
package p1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView adapter base whose rows are built from the parent list alone. */
public abstract class FileListAdapter extends RecyclerView.Adapter<BaseController> {

    public abstract BaseController onCreateViewHolder(RecyclerView parent);

    @Override
    public final BaseController onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because RecyclerView passes itself as the parent.
        return onCreateViewHolder((RecyclerView) parent);
    }
}
