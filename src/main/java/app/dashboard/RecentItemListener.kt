/*
 * Acts on a recent-file entry chosen from a bottom sheet. Index 0 opens a delete confirmation
 * dialog and any other index opens a rename dialog, in both cases only when the item's type is 0.
 * Each path builds an untitled dialog with a transparent window and wires its buttons to
 * DeleteFileListener, RenameFileListener or DismissDialogListener. The item and its list position
 * are passed along to those listeners, and the bottom sheet is then closed.
 */
package app.dashboard

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import files.FileItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

/**
 * index picks delete (0) or rename (any other value). position and recentItem are forwarded
 * unchanged to the follow-up listeners.
 */
class RecentItemListener(
    val recentItem: FileItem,
    val activity: DashboardActivity,
    val position: Int,
    val dialog: BottomSheetDialog,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Items of any other type do nothing, and the bottom sheet stays open because
                // dismiss is only called inside this branch.
                when (recentItem.type) {
                    0 -> {
                        val deleteFileDialog = Dialog(activity)
                        // Android requires window features to be requested before setContentView,
                        // so the title is removed first.
                        deleteFileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        deleteFileDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        deleteFileDialog.setCancelable(true)
                        val deleteFileView = LayoutInflater.from(activity)
                            .inflate(R.layout.file_delete_layout, null)
                        deleteFileDialog.setContentView(deleteFileView)

                        // Delete and cancel buttons for the dialog
                        val deleteFileBtn = deleteFileView.findViewById<TextView>(R.id.deleteBtn)
                        // This view is looked up on the dialog rather than the inflated view,
                        // which works because setContentView has already attached deleteFileView.
                        val renameCancel =
                            deleteFileDialog.findViewById<TextView>(R.id.cancelBtn)
                        deleteFileBtn.setOnClickListener(
                            DeleteFileListener(
                                activity,
                                position,
                                recentItem,
                                deleteFileDialog,
                                0
                        ))

                        // Handle delete cancel
                        renameCancel.setOnClickListener(DismissDialogListener(deleteFileDialog, 2))

                        // Show the dialog
                        deleteFileDialog.show()
                        // The bottom sheet is closed only after the new dialog is shown.
                        dialog.dismiss()
                    }
                }


            }

            else -> {
                when (recentItem.type) {
                    0 -> {
                        // The rename dialog is offered only for a file that still exists on disk;
                        // otherwise a toast is shown instead.
                        val getFile = File(recentItem.path)
                        if (getFile.exists()) {
                            val renameDialog = Dialog(activity)
                            renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            renameDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            renameDialog.setCancelable(true)

                            // Inflate the rename layout
                            val renameView = LayoutInflater.from(activity)
                                .inflate(R.layout.file_rename_layout, null)
                            renameDialog.setContentView(renameView)

                            // Get references to views in the dialog layout
                            val confirm = renameView.findViewById<TextView>(R.id.renameFileConfirm)
                            val editText = renameView.findViewById<EditText>(R.id.renameEditText)
                            // Assigning filters replaces any input filters declared in the layout,
                            // leaving only the activity's file-name filter.
                            editText.filters = arrayOf(activity.fileNameFilter)

                            // Get the file name and extension
                            val onlyName = getFile.nameWithoutExtension
                            val fileExtension = getFile.extension

                            // Set soft input mode and pre-fill EditText
                            renameDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                            // Only the base name appears in the field. The extension is kept aside
                            // and passed to RenameFileListener separately.
                            editText.setText(onlyName)
                            editText.setSelectAllOnFocus(true)
                            editText.showSoftInputOnFocus = true
                            // Focus is requested before the listener below is attached, so this
                            // first focus does not run it and relies on the window's
                            // ALWAYS_VISIBLE soft input mode.
                            editText.requestFocus()

                            // Automatically show the keyboard when focused
                            editText.onFocusChangeListener =
                                View.OnFocusChangeListener { v, hasFocus ->
                                    if (hasFocus) {
                                        // On later focus gains the keyboard is also requested
                                        // explicitly through InputMethodManager.
                                        renameDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                                        val inputMethodManager =
                                            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                                    }
                                }
                            // Cancel button for the dialog
                            val renameCancel =
                                renameDialog.findViewById<TextView>(R.id.renameFileCancel)
                            // The confirm handler receives the original base name and extension
                            // along with the edited field, so it has both parts of the old name.
                            confirm.setOnClickListener(
                                RenameFileListener(
                                    editText,
                                    onlyName,
                                    renameDialog,
                                    activity,
                                    fileExtension,
                                    position,
                                    recentItem,
                                    0
                            ))

                            // Handle rename cancel
                            renameCancel.setOnClickListener(DismissDialogListener(renameDialog, 3))


                            // Show the dialog
                            renameDialog.show()
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.toast_notExist), Toast.LENGTH_SHORT).show()
                        }
                        // This runs whether or not the file exists, so the bottom sheet closes
                        // even when only the toast is shown.
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
