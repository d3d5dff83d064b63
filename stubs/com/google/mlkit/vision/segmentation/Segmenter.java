// Stand-in for ML Kit selfie segmentation: Segmenter. No model: the mask is computed from the
// picture itself. Colours close to the picture's border colours count as background, colours far
// from all of them as subject, with a soft edge between (RGB distance 32 -> confidence 0,
// 96 or more -> 1). The result comes as a completed Task (its listeners run on the main looper).
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Segmenter {
    private static final float NEAR = 32f;
    private static final float FAR = 96f;
    private static final int MAX_BORDER_SAMPLES = 64;

    Segmenter() {
    }

    public Task<SegmentationMask> process(InputImage image) {
        try {
            // Segments on the calling thread before returning, unlike ML Kit, which runs the model
            // in the background.
            return Tasks.forResult(segment(image.getBitmap()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    static SegmentationMask segment(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] border = borderSamples(pixels, width, height);
        ByteBuffer buffer = ByteBuffer.allocateDirect(pixels.length * 4).order(ByteOrder.nativeOrder());
        for (int pixel : pixels) {
            float distance = (float) Math.sqrt(nearestSquaredDistance(pixel, border));
            // Nearest border colour 64 away: (64 - 32) / 64 = 0.5; 20 away goes negative and is
            // clamped to 0.
            float confidence = (distance - NEAR) / (FAR - NEAR);
            buffer.putFloat(Math.max(0f, Math.min(1f, confidence)));
        }
        buffer.rewind();
        return new SegmentationMask(buffer);
    }

    /** Evenly spaced pixels along the four edges, at most MAX_BORDER_SAMPLES of them. */
    private static int[] borderSamples(int[] pixels, int width, int height) {
        // A 100 x 50 picture has a 296-pixel border, sampled at steps 0, 4, 9, and so on.
        int perimeter = height == 1 || width == 1 ? width * height : 2 * (width + height) - 4;
        int count = Math.min(MAX_BORDER_SAMPLES, perimeter);
        int[] samples = new int[count];
        for (int i = 0; i < count; i++) {
            int step = (int) ((long) i * perimeter / count);
            samples[i] = pixels[borderIndex(step, width, height)];
        }
        return samples;
    }

    /** The step-th border pixel, going top row, right column, bottom row, left column. */
    private static int borderIndex(int step, int width, int height) {
        if (height == 1 || width == 1) {
            return step;
        }
        if (step < width) {
            return step;
        }
        step -= width;
        if (step < height - 1) {
            return (step + 1) * width + width - 1;
        }
        step -= height - 1;
        if (step < width - 1) {
            return (height - 1) * width + (width - 2 - step);
        }
        step -= width - 1;
        return (height - 2 - step) * width;
    }

    private static int nearestSquaredDistance(int pixel, int[] colours) {
        int best = Integer.MAX_VALUE;
        for (int colour : colours) {
            int dr = ((pixel >> 16) & 0xff) - ((colour >> 16) & 0xff);
            int dg = ((pixel >> 8) & 0xff) - ((colour >> 8) & 0xff);
            int db = (pixel & 0xff) - (colour & 0xff);
            best = Math.min(best, dr * dr + dg * dg + db * db);
        }
        return best;
    }
}
