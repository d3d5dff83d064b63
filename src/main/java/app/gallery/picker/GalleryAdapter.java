/*
 * Binds picker rows from GalleryItem data. Each row's image is either loaded from a file through
 * Glide or set from a drawable resource, and only camera and gallery rows show a label. Every bind
 * installs a new click listener carrying the current item, so a recycled row never reports its
 * previous item.
 */
package app.gallery.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

import java.io.File;

import kotlin.jvm.functions.Function1;

import binding.ItemViewBinding;
import recycler.MenuAdapter;

/**
 * The picker grid: camera, gallery and sample rows show their drawable, device pictures their
 * file. A tap hands the row's item to onItemClick.
 */
public final class GalleryAdapter extends MenuAdapter<GalleryItem, GalleryViewHolder> {

    public final Function1<Object, Object> onItemClick;

    public GalleryAdapter(Function1<Object, Object> onItemClick) {
        super(new ViewTypeHolder(0));
        this.onItemClick = onItemClick;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(this, ItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        GalleryItem item = getItem(position);
        ItemViewBinding binding = holder.binding;
        // Only ACTUAL rows read url. Glide.with(view) ties the load to that view's lifecycle, and
        // into() cancels any earlier request on the same ImageView, so a recycled row does not
        // receive a stale image.
        if (item.type == GalleryItemType.ACTUAL) {
            Glide.with(binding.galleryImage).load(new File(item.url)).into(binding.galleryImage);
        } else {
            // Camera, gallery and sample rows all come here, so each needs a drawable id rather
            // than a url.
            binding.galleryImage.setImageResource(item.drawable);
        }
        if (item.type == GalleryItemType.CAMERA) {
            binding.galleryLabel.setText(R.string.camera);
            binding.galleryLabel.setVisibility(View.VISIBLE);
        } else if (item.type == GalleryItemType.GALLERY) {
            binding.galleryLabel.setText(R.string.gallery);
            binding.galleryLabel.setVisibility(View.VISIBLE);
        } else {
            // Set to GONE explicitly because holders are recycled; without it a sample or device
            // row could keep the label of an earlier camera row.
            binding.galleryLabel.setVisibility(View.GONE);
        }
        // Rebuilt on every bind, so the listener holds this row's current item.
        binding.root.setOnClickListener(new ItemClickListener(item, this, 0));
    }
}
