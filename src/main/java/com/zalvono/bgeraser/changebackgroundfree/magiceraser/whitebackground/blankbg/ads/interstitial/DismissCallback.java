/*
 * Receives the string value carried through the ad flow, for instance when no interstitial ad is
 * ready.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

public interface DismissCallback {
    void onDismissed(String str);
}
