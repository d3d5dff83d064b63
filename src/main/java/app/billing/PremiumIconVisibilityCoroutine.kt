/*
 * Builds a coroutine body for the premium screen that waits for a delay stored in the "BG_PREFS"
 * preferences and then shows one of two side icons. A stored boolean flag picks which icon
 * appears.
 */
package app.billing

import android.content.SharedPreferences
import android.view.View
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * If "IconTime" is unset, the delay is 3000 ms. The view change happens after the delay, so the
 * launching scope needs a dispatcher that may touch views.
 */
internal fun PremiumIconVisibilityCoroutine(activity: NewWeeklyPremiumActivity): suspend CoroutineScope.() -> Unit = {
    val SharePref1: SharedPreferences? =
        activity.getSharedPreferences("BG_PREFS", 0)
    SharePref1?.edit()
    val xfadeDuration: Long = SharePref1!!.getLong("IconTime", 3000)
    delay(xfadeDuration)
    val SharePref: SharedPreferences? =
        activity.getSharedPreferences("BG_PREFS", 0)
    SharePref?.edit()
    if (SharePref!!.getBoolean("setLeftRight", false)) {
        // The swapped icon shows only when "setLeftRight" is true; when the key is false or
        // missing, the default icon shows.
        activity.getBinding().swappedSideIcon.setVisibility(View.VISIBLE)
    } else {
        activity.getBinding().defaultSideIcon.setVisibility(View.VISIBLE)
    }
}
