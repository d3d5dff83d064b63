/*
 * Runs holder.manager.a() as a coroutine body and returns its result, unlike the Uri tasks, which
 * return Unit. invoke creates a copy bound to the continuation and starts it at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import lambdas.SuspendLambda

class LoadTask(
    val holder: TaskHolder,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    // 0 before the first run, 1 once the manager call has been started.
    var label: Int = 0

    /**
     * The value argument is ignored; the copy keeps only holder.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LoadTask(holder, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LoadTask).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var value: Any?
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            val manager = holder.manager
            // Set before calling a, so a resume lands in state 1, where the resumed result becomes
            // the return value or its failure is rethrown.
            label = 1
            value = manager.a(this)
            if (value === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return value
    }
}
