// Stand-in for ML Kit selfie segmentation: SegmentationMask, one float per pixel (row by row) in
// a native-order buffer: the confidence, 0..1, that the pixel belongs to the subject.
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

public class SegmentationMask {
    private final ByteBuffer buffer;

    SegmentationMask(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
