package app.erase.ui

import android.content.Intent
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity
import holder.BitmapHolder
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the cutout into BitmapHolder and points DashboardActivity.currentTag at the hover view's
 * cache file. It then replaces this screen with AddBackgroundActivity, unless the save failed.
 */
suspend fun saveImageCoroutine2(context: RemoveBackgroundActivity) {
    // The name uses milliseconds, so two saves in the same millisecond share a name.
    val urlpathSaved = "img_${System.currentTimeMillis()}"
    BitmapHolder.fileName = urlpathSaved

    // The save runs on the main dispatcher, and its result is stored before the next screen
    // starts.
    BitmapHolder.bitmap = withContext(Dispatchers.Main) {
        // The file gets the .png extension; the name kept for the next screen has none.
        SaveImageCoroutine(context, "$urlpathSaved.png", null).invoke(this, null) as Bitmap?
    }
    // A failed write keeps the user on this screen.
    if (BitmapHolder.bitmap == null) {
        context.binding.activityRemoveBackgroundProgressLayout.visibility = View.GONE
        Toast.makeText(context, "Could not save the image", Toast.LENGTH_SHORT).show()
        return
    }
    var cutoutPathUri = DashboardActivity.currentTag
    val mIH = context.hoverView
    val outputUri = mIH.cacheFile
    cutoutPathUri = outputUri.toString()
    DashboardActivity.currentTag = cutoutPathUri
    val intent = Intent(context, AddBackgroundActivity::class.java)
    context.startActivity(intent);
    context.finish()
}
