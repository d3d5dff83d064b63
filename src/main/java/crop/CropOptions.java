/*
 * Holds the crop settings with their defaults, travels inside an intent as a Parcelable, and can
 * be checked with validate before use. writeToParcel and the Parcel constructor must write and
 * read the four values in the same order: float, float, format name, int.
 */
package crop;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;

/**
 * Settings of the crop screen, sent to it inside the intent: how far the first crop frame sits
 * from the picture's edges, the smallest frame the finger can make, and how the result is saved.
 */
public final class CropOptions implements Parcelable {

    /** Share of the picture's width and height left outside the first frame on each side. */
    public float initialCropWindowPaddingRatio;
    /** Smallest frame side, in pixels on screen. */
    public float minCropWindowSize;
    public Bitmap.CompressFormat outputCompressFormat;
    public int outputCompressQuality;

    public CropOptions() {
        initialCropWindowPaddingRatio = 0.1f;
        // 42 dp in screen pixels from the system display metrics: at density 2.0 this is 84 px.
        minCropWindowSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, Resources.getSystem().getDisplayMetrics());
        outputCompressFormat = Bitmap.CompressFormat.JPEG;
        outputCompressQuality = 90;
    }

    private CropOptions(Parcel in) {
        initialCropWindowPaddingRatio = in.readFloat();
        minCropWindowSize = in.readFloat();
        // The format is stored by enum name; a name that is not a CompressFormat constant throws
        // IllegalArgumentException.
        outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputCompressQuality = in.readInt();
    }

    /** Throws IllegalArgumentException when a value is out of its range. */
    public void validate() {
        // Padding is taken on both sides, so 0.5 would leave no frame: a 1000 px wide picture
        // keeps 1000 - 2 × 500 = 0 px.
        if (initialCropWindowPaddingRatio < 0 || initialCropWindowPaddingRatio >= 0.5f) {
            throw new IllegalArgumentException("Cannot set initial crop window padding value to a number < 0 or >= 0.5");
        }
        if (minCropWindowSize < 0) {
            throw new IllegalArgumentException("Cannot set min crop window size value to a number < 0");
        }
        // The same 0 to 100 range that Bitmap.compress accepts.
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set output compress quality to a number < 0 or > 100");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(initialCropWindowPaddingRatio);
        dest.writeFloat(minCropWindowSize);
        dest.writeString(outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
    }

    @Override
    public int describeContents() {
        // No file descriptors inside.
        return 0;
    }

    /**
     * Used by the platform to rebuild the options from the intent.
     */
    public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            return new CropOptions(in);
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };
}
