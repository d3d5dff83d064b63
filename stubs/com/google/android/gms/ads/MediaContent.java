// Stand-in for Google Mobile Ads: MediaContent of a native ad (never a video here).
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController = new VideoController();

    public boolean hasVideoContent() {
        // Always false, unlike the SDK, which reports whether the ad has video.
        return false;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
