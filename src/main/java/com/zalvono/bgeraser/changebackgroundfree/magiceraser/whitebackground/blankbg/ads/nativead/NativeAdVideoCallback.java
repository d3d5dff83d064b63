/*
 * Extends the video lifecycle callbacks but overrides none, keeping every base behavior.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead;

import com.google.android.gms.ads.VideoController;

public final class NativeAdVideoCallback extends VideoController.VideoLifecycleCallbacks {
}
