package app.dashboard

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs after READ_EXTERNAL_STORAGE is granted: the dashboard's one-second delayed flag. */
class StoragePermissionTask(
    private val activity: DashboardActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DashboardDelayCoroutineAlt(activity).execute()
    }
}
