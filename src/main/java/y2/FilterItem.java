/*
 * Bitmap and name are fixed at construction. selected is the one mutable field, so the chosen mark
 * can change without building a new item.
 */
package y2;

import android.graphics.Bitmap;

/** One entry of the filter strip: the picture it tints, its label, and whether it is the chosen one. */
public final class FilterItem {
    public final Bitmap bitmap;
    public final String name;
    public boolean selected;

    public FilterItem(Bitmap bitmap, String name, boolean selected) {
        this.bitmap = bitmap;
        this.name = name;
        this.selected = selected;
    }
}
