/*
 * Runs holder.manager.c(uri) as a coroutine body that returns Unit, discarding whatever c
 * produces. invoke builds a copy through create, bound to the given continuation, and starts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tasks

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import lambdas.SuspendLambda

class UriTask(
    val holder: TaskHolder,
    val uri: Uri,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    // 0 before the first run, 1 once the manager call has been started.
    var label: Int = 0

    /**
     * Only holder and uri carry over; value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return UriTask(holder, uri, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as UriTask).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val manager = holder.manager
            // Set before calling c, so if c suspends, the later resume enters state 1 and only
            // rethrows a failure; any label other than 0 or 1 is rejected.
            label = 1
            if (manager.c(uri, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
