/*
 * Holds one grid cell for GalleryAdapter: its ItemViewBinding, whose root RelativeLayout is given
 * to BaseController as the cell's view, plus the owning adapter.
 */
package app.gallery.picker;

import android.widget.RelativeLayout;

import binding.ItemViewBinding;

import p1.BaseController;

public final class GalleryViewHolder extends BaseController {

    public final GalleryAdapter adapter;
    public final ItemViewBinding binding;

    public GalleryViewHolder(GalleryAdapter adapter, ItemViewBinding itemBinding) {
        super((RelativeLayout) itemBinding.root);
        this.adapter = adapter;
        this.binding = itemBinding;
    }
}
