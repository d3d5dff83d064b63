/*
 * Constants must stay in this order; inserting one shifts every ordinal that code switches on.
 */
package app.gallery.picker;

/**
 * Kind of a picker row. SourceSelectionCoroutine switches on the ordinal, so the order is
 * GALLERY, CAMERA, SAMPLE, ACTUAL.
 */
public enum GalleryItemType {
    GALLERY,
    CAMERA,
    SAMPLE,
    ACTUAL
}
