/*
 * Success delivers the mask to saveBitmap; a failure arrives as an Exception instead.
 */
package app.segmentation;

import android.graphics.Bitmap;

/** Receives the segmentation mask (opaque on the background, transparent on the subject). */
public interface MaskTarget {
    void saveBitmap(Bitmap mask);

    void handleOnFailure(Exception e);
}
