/*
 * Value type for one gallery picker entry: an id, a url, a type and a drawable number. Equality,
 * hashing and text form all use the same four fields. Two items with equal fields therefore act as
 * one key in hash-based collections.
 */
package app.gallery.picker;

import util.HashUtils;

import w5.m_2;

public final class GalleryItem {

    public final int id;
    public final String url;
    public final GalleryItemType type;
    public final int drawable;

    public GalleryItem(int id, String url, GalleryItemType type, int drawable) {
        this.id = id;
        this.url = url;
        this.type = type;
        this.drawable = drawable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryItem)) {
            return false;
        }
        GalleryItem galleryEntity = (GalleryItem) other;
        if (this.id != galleryEntity.id) {
            return false;
        }
        if (!m_2.a(this.url, galleryEntity.url)) {
            return false;
        }
        if (this.type != galleryEntity.type) {
            return false;
        }
        return this.drawable == galleryEntity.drawable;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order id, url, type, drawable. The seed is id times 31, and
        // HashUtils.combine mixes in url. Then type's hash is added, and that sum times 31 plus
        // drawable is the result. For example, if combine returned 100 and type hashed to 5, the
        // result is 105*31 + drawable.
        int result = Integer.hashCode(this.id) * 31;
        result = HashUtils.combine(this.url, result, 31);
        result = Integer.hashCode(this.drawable) + ((this.type.hashCode() + result) * 31);
        return result;
    }

    @Override
    public final String toString() {

        String str;
        int i = this.id;
        String str2 = this.url;
        GalleryItemType galleryItemType = this.type;
        int i2 = this.drawable;
        StringBuilder sb = new StringBuilder();
        sb.append("Gallery(id=");
        sb.append(i);
        sb.append(", url=");
        sb.append(str2);
        sb.append(", type=");
        sb.append(galleryItemType);
        sb.append(", drawAble=");
        sb.append(i2);
        sb.append(")");
        str = sb.toString();
        return str;

    }
}
