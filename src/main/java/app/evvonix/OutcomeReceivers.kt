/*
 * Bridges the callback-style OutcomeReceiver to coroutines. A suspending caller hands over its
 * continuation, the platform calls back, and the continuation resumes with the value or the
 * exception. The receiver extends AtomicBoolean, so the once-only flag and the receiver are one
 * object.
 */
package app.evvonix

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Continuation.asOutcomeReceiver of core-ktx 1.9 (the build keeps core 1.6.0): the first result or
 * error resumes the continuation, later ones are dropped.
 */
fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> =
    ContinuationOutcomeReceiver(this)

private class ContinuationOutcomeReceiver<R, E : Throwable>(
    private val continuation: Continuation<R>
) : OutcomeReceiver<R, E>, AtomicBoolean(false) {
    override fun onResult(result: R) {
        // compareAndSet lets only the first callback through, even across threads; a second resume
        // would throw IllegalStateException.
        if (compareAndSet(false, true)) continuation.resume(result)
    }

    override fun onError(error: E) {
        // Errors pass the same gate, so a result that arrives after an error is dropped.
        if (compareAndSet(false, true)) continuation.resumeWithException(error)
    }
}
