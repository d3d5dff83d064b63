/*
 * Static fields only, shared by every screen in the process and lost when the process ends;
 * prepareBitmap is the one helper, turning a decoded picture upright.
 */
package holder;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;

import app.gallery.picker.GalleryItemType;

/**
 * The bitmaps and names handed from one screen to the next. One field per value, whatever name a
 * screen used for it.
 */
public final class BitmapHolder {
    /** The picture being edited: the loaded photo on the erase screen, then the saved cut-out. */
    public static Bitmap bitmap;
    /** Name of the last saved cut-out ("img_<ms>"), the default name on the next screen. */
    public static String fileName = "";
    /** How often the rename dialog was shown. */
    public static int shownCount;
    public static int state;
    /** A result the erase screen can go back to when Ai is picked again; cleared on each start. */
    public static Bitmap savedBitmap;
    public static Bitmap sourceImage;
    public static Bitmap originalBitmap;
    public static Bitmap resultBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap maskBitmap;
    public static Bitmap bitmapA;
    public static Bitmap bitmapB;
    public static String bitmapKey = "";
    /** Where the picked picture came from (picker writes it, dashboard reads it). */
    public static GalleryItemType galleryType;

    private BitmapHolder() {
    }

    /** Turns the decoded picture upright by the EXIF orientation of its file, if it has one. */
    public static Bitmap prepareBitmap(File file, Bitmap bitmap) {
        // Stays 0 when the file is missing, the tag is absent, or reading EXIF fails, and the
        // input is then returned as is.
        int degrees = 0;
        try {
            if (file != null && file.exists()) {
                int orientation = new ExifInterface(file.getAbsolutePath())
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the three plain rotations are matched; mirrored and transposed orientations
                // give 0 here.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no rotation the same Bitmap object is returned; otherwise a new one is made and the
        // input is left as it is.
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 degree turn swaps the sides: 4000 × 3000 becomes 3000 × 4000; filter true
        // smooths the pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
