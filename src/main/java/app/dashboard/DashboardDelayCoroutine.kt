package app.dashboard

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Sets the activity flag after a one-second delay
class DashboardDelayCoroutine(
    private val activity: DashboardActivity
) : suspend (CoroutineScope) -> Unit {
    /** As launch's block: started after the dashboard's media or storage permission is granted. */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    /**
     * Cancelling during the delay means firstLaunch is never set.
     */
    suspend fun execute() {
        delay(1000L)
        activity.firstLaunch = true
    }
}
