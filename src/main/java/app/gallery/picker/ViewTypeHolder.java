/*
 * Holder that records only the view type number it was created with.
 */
package app.gallery.picker;

import recycler.BaseHolder;

public final class ViewTypeHolder extends BaseHolder {
    public final int viewType;

    public ViewTypeHolder(int type) {
        this.viewType = type;
    }
}
