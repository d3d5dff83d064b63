/*
 * Handles two kinds of click, chosen by index. Index 0 closes the dashboard dialog and ends the
 * whole process. Any other index clears the shared bitmaps, closes a bottom sheet and passes the
 * remove-background screen to the interstitial loader with the "backPress" tag. target and
 * activity are typed loosely and cast in each branch, so the caller must pair each index with the
 * matching object types or a ClassCastException is thrown.
 */
package app.dashboard

import android.app.Dialog
import android.view.View
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity
import common.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import holder.BitmapHolder
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess

class ExitDialogListener(
    val target: Any,
    val activity: BaseActivity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val dialog = target as Ref.ObjectRef<Dialog>
                val activity = activity as DashboardActivity
                dialog.element.dismiss()
                activity.finishAffinity()
                activity.finishAndRemoveTask()
                // This ends the process, so nothing after this point runs.
                exitProcess(0)
            }

            else -> {
                val dialog = target as BottomSheetDialog
                val activity = activity as RemoveBackgroundActivity
                BitmapHolder.originalBitmap = null
                BitmapHolder.resultBitmap = null
                BitmapHolder.previewBitmap = null
                dialog.dismiss()
                InterstitialAdLoader.showAdWithCounter(
                    activity,
                    activity.binding!!.AdLayout,
                    activity,
                    "backPress"
                )
            }
        }
    }
}
