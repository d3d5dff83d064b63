/*
 * Click handler for one gallery cell. Each click passes the bound GalleryItem to its adapter's
 * onItemClick callback, and when the item is null the click does nothing.
 */
package app.gallery.picker;

import android.view.View;

import util.Checks;


public final class ItemClickListener implements View.OnClickListener {

    // index used to differentiate listener types
    public final int kind;

    public final GalleryItem item;
    public final GalleryAdapter adapter;

    public ItemClickListener(GalleryItem galleryItem, GalleryAdapter adapter, int kind) {
        this.kind = kind;
        this.item = galleryItem;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int type = this.kind;
        GalleryItem localGalleryItem = item;
        GalleryAdapter localAdapter = adapter;

        // Both branches are identical, so kind does not change the result; with kind 0 or kind 5
        // alike, a non-null item goes to onItemClick.
        switch (type) {
            case 0:

                Checks.checkNotNullParameter(localAdapter, "this$0");

                if (localGalleryItem != null) {
                    localAdapter.onItemClick.invoke(localGalleryItem);
                }
                break;

            default:
                Checks.checkNotNullParameter(localAdapter, "this$0");

                if (localGalleryItem != null) {
                    localAdapter.onItemClick.invoke(localGalleryItem);
                }
                break;
        }
    }
}
