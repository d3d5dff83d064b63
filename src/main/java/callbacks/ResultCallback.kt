/*
 * Serves as a one-argument callback whose behaviour is chosen by kind, with receiver and argument
 * cast to whatever that kind expects. Every kind except 1 passes a possibly null Throwable to
 * handle. Kind 1 takes a Triple, stores its parts in ZalvoNo and starts a BitmapDisplayJob on the
 * IO dispatcher.
 */
package callbacks

import a9.d_2
import android.graphics.Bitmap
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.segmentation.ZalvoNo
import app.segmentation.BitmapDisplayJob
import app.segmentation.MaskTarget
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import u8.c_2

class ResultCallback(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun handle(cause: Throwable?) {
        when (kind) {
            0 -> {
                // Completes the future with the outcome of the finished job.
                @Suppress("UNCHECKED_CAST")
                val completer = receiver as CallbackToFutureAdapter.Completer<Any?>
                // A null cause means the job finished normally, so getCompleted can read its value
                // without throwing; a CancellationException cancels the future, and any other
                // error fails it.
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    completer.set((argument as Deferred<*>).getCompleted())
                }
            }
            2 -> (receiver as c_2).c.removeCallbacks(argument as Runnable)
            else -> (receiver as d_2).e(argument)
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> handle(p1 as Throwable?)
            1 -> {
                val result = p1 as Triple<*, *, *>
                ZalvoNo.first = result.first
                ZalvoNo.second = result.second
                ZalvoNo.third = result.third
                // A new scope is made for each call and its Job is not kept, so nothing here waits
                // on or cancels it.
                CoroutineScope(Dispatchers.IO).launch {
                    BitmapDisplayJob(receiver as Bitmap, argument as MaskTarget).run()
                }
            }
            2 -> handle(p1 as Throwable?)
            else -> handle(p1 as Throwable?)
        }
    }
}
