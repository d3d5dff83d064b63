package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

/**
 * The same contract as DismissCallback, under the name some screens implement: onDismissed(value)
 * once the ad flow they started has ended.
 */
public interface AdCloseListener extends DismissCallback {
}
