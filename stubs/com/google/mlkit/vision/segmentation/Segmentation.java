// Stand-in for ML Kit selfie segmentation: Segmentation, the factory of segmenters.
package com.google.mlkit.vision.segmentation;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class Segmentation {
    private Segmentation() {
    }

    public static Segmenter getClient(SelfieSegmenterOptions options) {
        // Options are ignored; every segmenter behaves the same.
        return new Segmenter();
    }
}
