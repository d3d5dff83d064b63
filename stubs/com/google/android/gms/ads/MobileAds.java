// Stand-in for Google Mobile Ads: MobileAds (the SDK is not served here; no network).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** Nothing to start: the stand-in ads need no SDK set-up. */
    public static void initialize(Context context) {
    }
}
