/*
 * Thin ListAdapter base: the subclass's item callback drives the diffing, and setItems is the
 * public way to hand over a new list.
 */
package recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A ListAdapter whose rows are replaced through setItems. */
public abstract class MenuAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    @SuppressWarnings("unchecked")
    protected MenuAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    /**
     * submitList ignores a list that is the same object as the current one, so pass a new list
     * after changes.
     */
    public final void setItems(List<T> items) {
        submitList(items);
    }
}
