// Stand-in for ML Kit selfie segmentation: SegmentationMask, one float per pixel (row by row) in
// a native-order buffer: the confidence, 0..1, that the pixel belongs to the subject.
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

public class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
