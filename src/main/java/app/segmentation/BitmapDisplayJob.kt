/*
 * Removes the background of one bitmap in run(), which suspends on ZalvoNo.removeBackground and
 * then switches to the main thread. A mask goes to listener.saveBitmap; a null result clears
 * EraserView.isProcessing and hides the listener's container, so on that path listener must be an
 * EraserView.
 */
package app.segmentation

import android.graphics.Bitmap
import android.view.View
import app.eraser.EraserView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapDisplayJob(private val bitmap: Bitmap, private val listener: MaskTarget) {

    suspend fun run() {

        val bit = ZalvoNo.removeBackground(bitmap)

        if (bit == null) {
            Exception("failed")
            listener as EraserView
            EraserView.isProcessing = false
            // run() may be on a background dispatcher; views change only on the main thread.
            withContext(Dispatchers.Main) {
                listener.container.visibility = View.GONE
            }
        } else {
            withContext(Dispatchers.Main) {
                listener.saveBitmap(bit)
            }
        }
    }
}
