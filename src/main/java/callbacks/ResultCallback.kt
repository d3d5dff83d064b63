package callbacks

import android.graphics.Bitmap
import app.segmentation.ZalvoNo
import app.segmentation.BitmapDisplayJob
import app.segmentation.MaskTarget
import com.google.android.gms.internal.mlkit_common.a0_2
import com.google.android.gms.internal.mlkit_common.t0_2
import kotlin.jvm.internal.Lambda
import kotlin.Triple as ResultTriple
import t8.h0_2

/**
 * kind 1 stores a result triple and starts a display job; other kinds do nothing.
 */
class ResultCallback(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                // The three fields are written before the job is started, so the job sees the new
                // values.
                val result = p1 as ResultTriple<*, *, *>
                ZalvoNo.first = result.first
                ZalvoNo.second = result.second
                ZalvoNo.third = result.third
                t0_2.e(
                    a0_2.b(h0_2.b),
                    null,
                    BitmapDisplayJob(receiver as Bitmap, argument as MaskTarget, null),
                    3
                )
            }
            else -> {}
        }
    }
}
