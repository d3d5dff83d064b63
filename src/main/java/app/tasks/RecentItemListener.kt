/*
 * Handles the delete and rename actions for one recent file shown in a bottom sheet. Which public
 * constructor is used fixes kind, and onClick uses it to build either a delete confirmation dialog
 * or a rename dialog from an inflated layout, then close the bottom sheet. The dialog buttons get
 * DeleteFileListener, RenameFileListener and DismissDialogListener. The first two receive the same
 * activity, position and FileItem, so the work on the file itself happens in those listeners
 * rather than here.
 */
package app.tasks

import android.app.Dialog
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.dashboard.DismissDialogListener
import app.dashboard.DeleteFileListener
import app.dashboard.EditTextFocusListener
import app.dashboard.RenameFileListener
import files.FileItem
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ShowRecentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

/**
 * Private, so kind can only be 0 or 1, set by the two public constructors below.
 */
class RecentItemListener private constructor(
    val kind: Int,
    val recentItem: FileItem,
    val activity: ShowRecentActivity,
    val position: Int,
    val dialog: BottomSheetDialog
) : View.OnClickListener {

    /**
     * Both public constructors take the same four types, so argument order alone picks the mode:
     * FileItem before activity gives kind 0, the delete path.
     */
    constructor(
        recentItem: FileItem,
        activity: ShowRecentActivity,
        position: Int,
        dialog: BottomSheetDialog
    ) : this(0, recentItem, activity, position, dialog)

    /**
     * Activity first gives kind 1; onClick treats any non-zero kind as the rename path.
     */
    constructor(
        activity: ShowRecentActivity,
        position: Int,
        recentItem: FileItem,
        dialog: BottomSheetDialog
    ) : this(1, recentItem, activity, position, dialog)

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // The delete dialog is only offered for items of type 0.
                if (this.recentItem.type == 0) {
                    val deleteDialog = Dialog(this.activity)
                    deleteDialog.requestWindowFeature(1)
                    deleteDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    deleteDialog.setCancelable(true)
                    val layout: View = LayoutInflater.from(this.activity).inflate(R.layout.file_delete_layout, null)
                    deleteDialog.setContentView(layout)
                    val deleteBtn: TextView = layout.findViewById(R.id.deleteBtn)
                    // Looked up on the dialog rather than the layout, which finds the view only
                    // because setContentView has already run.
                    val cancelBtn: TextView = deleteDialog.findViewById(R.id.cancelBtn)
                    deleteBtn.setOnClickListener(
                        DeleteFileListener(this.activity, this.position, this.recentItem, deleteDialog, 1)
                    )
                    cancelBtn.setOnClickListener(DismissDialogListener(deleteDialog, 7))
                    deleteDialog.show()
                    // The bottom sheet closes only here, after the delete dialog is shown; items
                    // whose type is not 0 leave it open and nothing else happens.
                    this.dialog.dismiss()
                }
            }
            else -> {
                // Rename is offered for any item type, but only if the file at the stored path
                // still exists.
                val file = File(this.recentItem.path)
                if (file.exists()) {
                    val renameDialog = Dialog(this.activity)
                    renameDialog.requestWindowFeature(1)
                    renameDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    renameDialog.setCancelable(true)
                    val layout: View = LayoutInflater.from(this.activity).inflate(R.layout.file_rename_layout, null)
                    renameDialog.setContentView(layout)
                    val confirmBtn: TextView = layout.findViewById(R.id.renameFileConfirm)
                    val editText = layout.findViewById<View>(R.id.renameEditText) as EditText
                    // Replaces any filters from the layout with the activity's file name filter.
                    editText.filters = arrayOf<InputFilter>(this.activity.fileNameFilter)
                    // For photo.png this gives photo and png; for a.tar.gz it gives a.tar and gz;
                    // with no dot it gives the whole name and an empty extension.
                    val baseName = file.nameWithoutExtension
                    val extension = file.extension
                    renameDialog.window!!.setSoftInputMode(5)
                    // Only the base name is editable, and select-all on focus lets typing replace
                    // it at once; the extension goes to RenameFileListener separately to rebuild
                    // the full name.
                    editText.setText(baseName)
                    editText.setSelectAllOnFocus(true)
                    editText.setShowSoftInputOnFocus(true)
                    editText.requestFocus()
                    editText.onFocusChangeListener = EditTextFocusListener(renameDialog, editText, 2)
                    val cancelBtn: TextView = renameDialog.findViewById(R.id.renameFileCancel)
                    confirmBtn.setOnClickListener(
                        RenameFileListener(
                            editText,
                            baseName,
                            renameDialog,
                            this.activity,
                            extension,
                            this.position,
                            this.recentItem,
                            1
                        )
                    )
                    cancelBtn.setOnClickListener(DismissDialogListener(renameDialog, 8))
                    renameDialog.show()
                } else {
                    Toast.makeText(this.activity, this.activity.getString(R.string.toast_notExist), 0)
                        .show()
                }
                // Unlike the delete path, the bottom sheet closes whether or not the file existed.
                this.dialog.dismiss()
            }
        }
    }
}
