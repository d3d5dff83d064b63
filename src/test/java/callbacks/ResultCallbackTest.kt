/*
 * Tests ResultCallback, which is invoked with a completion cause and acts on an integer kind. Kind
 * 0 settles a future from the cause and a CompletableDeferred. Kind 2 removes a posted Runnable
 * from a Handler wrapped by u8.c_2. CallbackToFutureAdapter supplies the futures, so each outcome
 * can be read through the future's own state.
 */
package callbacks

import android.os.Handler
import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ResultCallbackTest {
    /**
     * Hands the adapter's completer to ResultCallback with kind 0 and invokes it once with the
     * cause. The returned string serves only as the adapter's debug tag.
     */
    private fun future(cause: Throwable?, deferred: CompletableDeferred<Any?>) =
        CallbackToFutureAdapter.getFuture<Any?> { ResultCallback(it, 0, deferred).invoke(cause); "test" }

    @Test
    fun kindZeroCompletesTheFutureWithTheJobsOutcome() {
        // A null cause takes the deferred's value, 42. A cancellation cause cancels the future.
        // Any other cause fails it with that same throwable as the ExecutionException cause.
        assertEquals(42, future(null, CompletableDeferred(42)).get(1, TimeUnit.SECONDS))

        assertTrue(future(CancellationException("stop"), CompletableDeferred()).isCancelled)

        val failure = IllegalStateException("broken")
        try {
            future(failure, CompletableDeferred()).get(1, TimeUnit.SECONDS)
            throw AssertionError("the future should have failed")
        } catch (e: ExecutionException) {
            assertSame(failure, e.cause)
        }
    }

    @Test
    fun kindTwoRemovesThePostedCallback() {
        val handler = Handler(Looper.getMainLooper())
        var ran = false
        val task = Runnable { ran = true }
        handler.postDelayed(task, 100)
        // Kind 2 with a null cause is expected to take the 100 ms task off the handler before it
        // is due.
        ResultCallback(u8.c_2(handler), 2, task).invoke(null)
        // idleFor runs everything due within one second, so the task would have set ran had it
        // still been queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(ran)
    }
}
