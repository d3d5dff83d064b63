/*
 * Turns one click into one of eight actions, chosen by the integer type given at construction. The
 * three untyped constructor values are cast inside the matching branch, so their meaning and order
 * change from branch to branch. Types 0, 1 and 6 route a star rating to feedback, the store page
 * or in-app review. Type 2 and the else branch share a file. Type 3 asks for permissions, type 4
 * checks a name and starts a save, and type 5 opens a saved bitmap.
 */
package app.dashboard

import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Click listener shared by several dialogs; the type selects the action
class ActionClickListener(
    private val state: Any?,
    private val owner: Any?,
    private val extra: Any?,
    private val type: Int
) : android.view.View.OnClickListener {
    /**
     * Each branch casts state, owner and extra to the types it expects. A listener built with
     * values that do not match its type throws ClassCastException when clicked, not when
     * constructed.
     */
    override fun onClick(view: android.view.View) {
        when (type) {
            0 -> { // Exit dialog rating
                val rating = state as kotlin.jvm.internal.Ref.IntRef
                val activity = owner as com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
                // The dialog is read through the ref's element at click time, so the listener uses
                // whatever dialog the ref holds when the click happens.
                val dialog = extra as kotlin.jvm.internal.Ref.ObjectRef<android.app.Dialog>
                // Ratings 0 to 3, including no stars, send feedback, and 4 or more open the store
                // page. A rating of 2 sends an email; a rating of 5 opens the store.
                if (rating.element <= 3) {
                    activity.sendFeedbackEmail()
                    dialog.element.dismiss()
                } else if (rating.element > 3) {
                    try {
                        // If the activity cannot be started, the error is only printed, and the
                        // dialog is still dismissed on the next line.
                        activity.startActivity(android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
                    } catch (e: Exception) { e.printStackTrace() }
                    dialog.element.dismiss()
                }
            }
            1 -> { // Rating dialog
                val rating = state as kotlin.jvm.internal.Ref.IntRef
                val activity = owner as com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
                val dialog = extra as android.app.Dialog
                // A rating of 0 shows a toast and leaves the dialog open. Ratings 1 to 3 send
                // feedback and 4 to 5 request an in-app review. A value above 5 matches no case
                // and nothing happens.
                when {
                    rating.element == 0 -> android.widget.Toast.makeText(activity, activity.getString(com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R.string.select_stars_for_rating), android.widget.Toast.LENGTH_SHORT).show()
                    rating.element <= 3 -> { activity.sendFeedbackEmail(); dialog.dismiss() }
                    rating.element <= 5 -> { activity.requestInAppReview(); dialog.dismiss() }
                }
            }
            2 -> { // Share a recent item from the dashboard
                val app = state as files.FileItem
                val activity = owner as com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
                val dialog = extra as com.google.android.material.bottomsheet.BottomSheetDialog
                // Only items of type 0 are shared. Any other type does nothing, and the bottom
                // sheet stays open.
                if (app.type == 0) {
                    if (app.type == 0) {
                        val path = app.path
                        try {
                            // A null path throws at the !!, which the catch below swallows. The
                            // authority string must match the FileProvider the app declares, or
                            // getUriForFile throws.
                            val uri = androidx.core.content.FileProvider.getUriForFile(activity, "com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.fileprovider", java.io.File(path!!))
                            val intent = android.content.Intent("android.intent.action.SEND")
                            intent.type = "image/*"
                            intent.putExtra("android.intent.extra.STREAM", uri)
                            // Each activity that can receive the send intent gets the grant flags
                            // 1 or 2, so whichever target is picked in the chooser can open the
                            // content URI.
                            activity.packageManager.queryIntentActivities(intent, 65536).forEach { activity.grantUriPermission(it.activityInfo.packageName, uri, 1 or 2) }
                            activity.startActivity(android.content.Intent.createChooser(intent, "share"))
                        } catch (e: Exception) { e.printStackTrace() }
                    } else {
                        android.widget.Toast.makeText(activity, "File does not exist", android.widget.Toast.LENGTH_SHORT).show()
                    }
                    // Reached whether or not the share succeeded.
                    dialog.dismiss()
                }
            }
            3 -> { // Permission request
                val dialog = state as android.app.Dialog
                val permissionType = owner as app.permission.PermissionDialogType
                val sheet = extra as app.gallery.picker.GalleryBottomSheet
                // The dialog is dismissed before either permission request is launched.
                dialog.dismiss()
                if (permissionType == app.permission.PermissionDialogType.Camera) {
                    sheet.permissionLauncher.launch(arrayOf(android.Manifest.permission.CAMERA))
                } else {
                    // From API 33 only READ_MEDIA_IMAGES is requested. Older versions ask for both
                    // external storage read and write. The launcher's result is handled by the
                    // sheet.
                    sheet.permissionLauncher.launch(if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
            }
            4 -> { // Save under the entered name
                val input = state as android.widget.EditText
                val activity = owner as com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity
                val dialog = extra as android.app.Dialog
                val nameStr = input.text.toString()
                // An empty or whitespace-only name shows a toast and keeps the dialog open.
                if (nameStr.isNotBlank()) {
                    // Entering "Beach" is checked as "Beach.jpg" against stored names, ignoring
                    // case, so an existing "beach.JPG" blocks it.
                    val finalName = "$nameStr.jpg"
                    var nameExists = false
                    val items = store.ItemStore.getItems()
                    // Linear scan over the stored items that stops at the first name that matches.
                    for (i in items.indices) {
                        val name = items[i].name
                        if (name.equals(finalName, ignoreCase = true)) {
                            nameExists = true
                            break
                        }
                    }
                    if (nameExists) {
                        android.widget.Toast.makeText(activity, activity.getString(com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R.string.toast_diffName), android.widget.Toast.LENGTH_SHORT).show()
                    } else {
                        try {
                            // The coroutine runs on the IO dispatcher in the activity's lifecycle
                            // scope and gets the name without the extension. The catches only see
                            // exceptions thrown while launching, not those inside the block; any
                            // of them finishes the activity.
                            activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = app.tasks.PrepareBitmapCoroutine(activity, nameStr, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        } catch (e: java.lang.NullPointerException) { activity.finish() }
                        catch (e: java.lang.IllegalArgumentException) { activity.finish() }
                        catch (e: Exception) { activity.finish() }
                        // Dismissed only after a unique, non-blank name has started a save.
                        dialog.dismiss()
                    }
                } else {
                    android.widget.Toast.makeText(activity, activity.getString(com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R.string.toast_insert), android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            5 -> { // Open the saved image
                val activity = state as com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity
                val bitmap = owner as android.graphics.Bitmap
                val name = extra as String
                // A failure here is only logged; the user sees nothing.
                try {
                    val intent = android.content.Intent(activity, com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ViewFileActivity::class.java)
                    // The bitmap is put in the shared holder before the activity starts. Only the
                    // name and the "4" marker travel in the intent.
                    holder.BitmapHolder.bitmap = bitmap
                    intent.putExtra("fileName", name)
                    intent.putExtra("fileUri", "4")
                    activity.startActivity(intent)
                } catch (e: Exception) { Log.d("1234", "showSavePopup: ${e.message}") }
            }
            6 -> { // Menu rating dialog
                val rating = state as kotlin.jvm.internal.Ref.IntRef
                val activity = owner as com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.MenuActivity
                val dialog = extra as android.app.Dialog
                // A rating of 0 does nothing and leaves the dialog open. Ratings 1 to 3 send
                // feedback and 4 or more open the store page through openUrl.
                if (rating.element > 0) {
                    if (rating.element <= 3) {
                        activity.sendFeedback()
                        dialog.dismiss()
                    } else if (rating.element > 3) {
                        activity.openUrl(activity, "https://play.google.com/store/apps/details?id=${activity.packageName}")
                        dialog.dismiss()
                    }
                }
            }
            else -> { // Share a recent item from the recent list
                // Every type other than 0 to 6 lands here. Unlike type 2, a failure shows a toast,
                // and the sheet is dismissed for every item type.
                val app = state as files.FileItem
                val activity = owner as com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ShowRecentActivity
                val dialog = extra as com.google.android.material.bottomsheet.BottomSheetDialog
                if (app.type == 0) {
                    val path = app.path
                    try {
                        val uri = androidx.core.content.FileProvider.getUriForFile(activity, "com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.fileprovider", java.io.File(path!!))
                        val intent = android.content.Intent("android.intent.action.SEND")
                        intent.type = "image/*"
                        intent.putExtra("android.intent.extra.STREAM", uri)
                        // The flags value 3 is the same bit set as 1 or 2 in type 2.
                        activity.packageManager.queryIntentActivities(intent, 65536).forEach { activity.grantUriPermission(it.activityInfo.packageName, uri, 3) }
                        activity.startActivity(android.content.Intent.createChooser(intent, "share"))
                    } catch (e: Exception) {
                        // Any exception shows the not-exist toast, including a null path failing
                        // at the !!.
                        android.widget.Toast.makeText(activity, activity.getString(com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R.string.toast_notExist), android.widget.Toast.LENGTH_SHORT).show()
                    }
                } else {
                    android.widget.Toast.makeText(activity, activity.getString(com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R.string.toast_notExist), android.widget.Toast.LENGTH_SHORT).show()
                }
                // Always runs in this branch, after either the share or the toast.
                dialog.dismiss()
            }
        }
    }
}
