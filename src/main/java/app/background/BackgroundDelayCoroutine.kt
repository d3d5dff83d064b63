/*
 * Returns a coroutine body that suspends for 500 ms and then reads the given fragment's runtime
 * class, returning Unit.
 */
package app.background

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.fragment.BackgroundFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun BackgroundDelayCoroutine(fragment: BackgroundFragment): suspend CoroutineScope.() -> Unit = {
    val xfadeDuration = 500L
    delay(xfadeDuration)
    fragment.javaClass
}
