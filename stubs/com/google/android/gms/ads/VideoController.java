// Stand-in for Google Mobile Ads: VideoController (the stand-in ads carry no video).
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    /** Kept, though a stand-in ad never plays a video, so no event reaches them. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Video events; the app overrides none of them. */
    public abstract static class VideoLifecycleCallbacks {
    }
}
