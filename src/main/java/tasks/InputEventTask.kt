/*
 * Runs holder.manager.b(uri, event) as a coroutine body that returns Unit. invoke makes a fresh
 * copy bound to the given continuation through create and starts it, so each launch keeps its own
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tasks

import android.net.Uri
import android.view.InputEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import lambdas.SuspendLambda

class InputEventTask(
    val holder: TaskHolder,
    val uri: Uri,
    val event: InputEvent,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    // 0 before the first run, 1 once the manager call has been started.
    var label: Int = 0

    /**
     * The value argument is unused; only holder, uri and event carry over to the copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val uri = this.uri
        val event = this.event
        @Suppress("UNCHECKED_CAST")
        return InputEventTask(holder, uri, event, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as InputEventTask).invokeSuspend(Result.success(Unit))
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
            // Set before the call so that, if b suspends, the resume enters state 1, which only
            // rethrows a failed result; b's own value is discarded either way.
            label = 1
            if (manager.b(uri, event, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
