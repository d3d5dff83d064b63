/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

public interface SplashLoadTarget {
}
