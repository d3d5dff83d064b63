/*
 * Pure aliases: each getter returns the binding's field unchanged, so both names reach one view.
 */
package app.signals

import android.widget.RelativeLayout

// The trial screen's close icons under the names the premium code reads them by.
val TrialPremiumBinding.defaultSideIcon: RelativeLayout get() = premiumCloseBtn
val TrialPremiumBinding.swappedSideIcon: RelativeLayout get() = premiumCloseBtnLeft
