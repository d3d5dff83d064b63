/*
 * Renders the tool strip with ListAdapter. It diffs each submitted list off the main thread and
 * rebinds only the rows that changed. Rows are matched by menuType and compared with equals, so
 * toggling active on one item redraws only the rows whose fields differ.
 */
package app.eraser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import helper.ItemEraseMenuBinding

/**
 * The erase screen's menu strip: one row per MenuItem with its icon and name, the active one
 * highlighted. A click hands (item, position) to onClick.
 */
class EraseMenuAdapter(val onClick: (Any?, Any?) -> Any) :
    ListAdapter<MenuItem, EraseMenuViewHolder>(object : DiffUtil.ItemCallback<MenuItem>() {
        /**
         * Identity is the tool type, so each menuType should appear once per list.
         */
        override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem.menuType == newItem.menuType
        override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EraseMenuViewHolder =
        EraseMenuViewHolder(this, ItemEraseMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EraseMenuViewHolder, position: Int) {
        val item = getItem(position)
        holder.holder.menuItemIcon.setImageResource(item.drawable)
        holder.holder.menuItemName.text = item.name
        // Inactive rows are drawn half transparent: alpha 0.5 versus 1.
        holder.holder.root.alpha = if (item.active) 1f else 0.5f
        // bindingAdapterPosition is read at click time, so it follows moves since binding; it is
        // NO_POSITION (-1) once the row has been removed. The value onClick returns is ignored.
        holder.itemView.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
    }
}
