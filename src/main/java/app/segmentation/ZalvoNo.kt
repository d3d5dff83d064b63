/*
 * Turns a bitmap into a black-and-transparent mask with one ML Kit selfie segmenter built once for
 * the singleton. removeBackground suspends on an IO coroutine and returns the mask, or
 * EraserView.Maskbits on any exception. segment instead reports the mask or the failure through
 * MaskTarget callbacks. Both read one confidence float per pixel into a mutable ARGB copy.
 */
package app.segmentation

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import app.eraser.EraserView
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.Segmenter
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.nio.ByteBuffer

object ZalvoNo {

    private var buffer: ByteBuffer = ByteBuffer.allocate(0)
    private val segmenter: Segmenter

    /** The last result triple handed over by ResultCallback before it starts a BitmapDisplayJob. */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    private var retryCount: Int = 0
    private var errorCount: Int = 0

    init {

        // SINGLE_IMAGE_MODE treats each bitmap as an unrelated still image rather than a video
        // frame.
        segmenter = Segmentation.getClient(

            SelfieSegmenterOptions
                .Builder()
                .setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE)
                .build()

        )

    }

    suspend fun removeBackground(bit: Bitmap): Bitmap? {
        return try {
            CoroutineScope(Dispatchers.IO).async {

                // Tasks.await blocks its thread until segmentation completes, so this runs on
                // Dispatchers.IO, not the caller's thread.
                val seg = Tasks.await(segmenter.process(InputImage.fromBitmap(bit, 0)))

                buffer = seg.buffer

                // Confident foreground pixels become transparent, the rest black
                val map = IntArray(bit.width * bit.height) {
                    // Floats are read in row-major order, one per pixel, so a mask with fewer than
                    // width*height values throws into the catch; e.g. 0.97 gives 0 (transparent)
                    // and 0.6 gives black.
                    if (buffer.float >= 0.95F) 0 else Color.BLACK
                }

                buffer.rewind()

                // setPixels needs a mutable bitmap, hence the mutable ARGB_8888 copy.
                val maskBitmap = bit.copy(Bitmap.Config.ARGB_8888, true)
                maskBitmap.setPixels(map, 0, bit.width, 0, 0, bit.width, bit.height)
                maskBitmap

            }.await()
        } catch (e: Exception) {
            Log.d("1234", "removeBackgroundFromImage: ${e.message}")
            EraserView.Maskbits
        }
    }

    @JvmStatic
    fun segment(bit: Bitmap, listener: MaskTarget) {

        segmenter.process(InputImage.fromBitmap(bit, 0))
            .addOnSuccessListener { seg ->

                // Confident foreground pixels become transparent, the rest black
                val map = IntArray(bit.width * bit.height) {
                    if (seg.buffer.float >= 0.95F) 0 else Color.BLACK
                }

                val maskBitmap = bit.copy(Bitmap.Config.ARGB_8888, true)
                maskBitmap.setPixels(map, 0, bit.width, 0, 0, bit.width, bit.height)

                listener.saveBitmap(maskBitmap)
            }
            .addOnFailureListener {
                listener.handleOnFailure(it)
            }

    }
}
