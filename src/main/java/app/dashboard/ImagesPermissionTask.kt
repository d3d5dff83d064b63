package app.dashboard

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs after READ_MEDIA_IMAGES is granted: the dashboard's one-second delayed flag. */
class ImagesPermissionTask(
    private val activity: DashboardActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DashboardDelayCoroutine(activity).execute()
    }
}
