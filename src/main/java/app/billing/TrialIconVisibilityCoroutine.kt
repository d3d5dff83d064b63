/*
 * Builds a coroutine body for the trial premium screen that waits for the "IconTime" delay from
 * the "BG_PREFS" preferences and then shows one side icon. The stored "setLeftRight" flag picks
 * which one.
 */
package app.billing

import android.content.SharedPreferences
import android.view.View
import app.signals.defaultSideIcon
import app.signals.swappedSideIcon
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.PremiumActivityTrial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The delay falls back to 3000 ms when "IconTime" has never been written. Because the icon is set
 * after the delay, the scope needs a dispatcher that may update views.
 */
internal fun TrialIconVisibilityCoroutine(trial: PremiumActivityTrial): suspend CoroutineScope.() -> Unit = {
    val SharePref1: SharedPreferences? =
        trial.getSharedPreferences("BG_PREFS", 0)
    SharePref1?.edit()
    val xfadeDuration: Long = SharePref1!!.getLong("IconTime", 3000)
    delay(xfadeDuration)
    val SharePref: SharedPreferences? =
        trial.getSharedPreferences("BG_PREFS", 0)
    SharePref?.edit()
    if (SharePref!!.getBoolean("setLeftRight", false)) {
        // A missing "setLeftRight" key counts as false, so the default icon is the one shown in
        // that case.
        trial.getBinding().swappedSideIcon.setVisibility(View.VISIBLE)
    } else {
        trial.getBinding().defaultSideIcon.setVisibility(View.VISIBLE)
    }
}
