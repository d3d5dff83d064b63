package app.dashboard

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import kotlinx.coroutines.delay

// Sets the activity flag after a one-second delay
class DashboardDelayCoroutine(
    private val activity: DashboardActivity
) {
    /**
     * Cancelling during the delay means firstLaunch is never set.
     */
    suspend fun execute() {
        delay(1000L)
        activity.firstLaunch = true
    }
}
