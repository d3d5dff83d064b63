package app.erase.ui

import android.content.Intent
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity
import holder.BitmapHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the cutout into BitmapHolder and points DashboardActivity.currentTag at the hover view's
 * cache file. It then replaces this screen with AddBackgroundActivity.
 */
suspend fun saveImageCoroutine2(context: RemoveBackgroundActivity) {
    // The name uses milliseconds, so two saves in the same millisecond share a name.
    val urlpathSaved = "img_${System.currentTimeMillis()}"
    BitmapHolder.fileName = urlpathSaved

    // The save runs on the main dispatcher, and its result is stored before the next screen
    // starts.
    BitmapHolder.bitmap = withContext(Dispatchers.Main) {
        SaveImageCoroutine(context, urlpathSaved)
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
