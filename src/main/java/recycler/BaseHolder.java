/*
 * Both DiffUtil checks use equals. A row whose value changes is therefore reported as removed and
 * inserted rather than changed in place, and no partial rebind is requested.
 */
package recycler;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Item callback of the list adapters: rows are value objects, so the same value is the same row
 * with the same contents.
 */
public class BaseHolder extends DiffUtil.ItemCallback<Object> {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
