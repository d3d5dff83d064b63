/*
 * A process-wide scope on the main thread, not tied to any screen; with SupervisorJob a failing
 * job does not cancel the others.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** App-wide scope for short jobs started from callbacks, on the main thread. */
object CoroutineScopeHolder : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
}
