/*
 * Looks up the sheet's rows, icons and labels once after inflation. ShowRecentActivity uses them
 * to grey out the icons and labels of samples and to attach the share, rename and delete listeners
 * to the rows. The fields are final and set only in the private constructor, so inflate is the
 * only way to get one.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

/**
 * View binding of the file-options bottom sheet (R.layout.file_options_sheet): the root, the
 * delete, rename and share rows, and their icons and labels.
 */
public final class FileOptionsSheetBinding {
    public final RelativeLayout root;
    public final ImageView sheetDeleteIcon;
    public final TextView sheetDeleteText;
    public final LinearLayout sheetDelete;
    public final LinearLayout sheetRename;
    public final LinearLayout sheetShare;
    public final ImageView sheetRenameIcon;
    public final TextView sheetRenameText;
    public final ImageView sheetShareIcon;
    public final TextView sheetShareText;

    private FileOptionsSheetBinding(View root) {
        // The sheet layout's root must be a RelativeLayout, or this cast throws.
        this.root = (RelativeLayout) root;
        this.sheetDeleteIcon = root.findViewById(R.id.sheetDeleteIcon);
        this.sheetDeleteText = root.findViewById(R.id.sheetDeleteText);
        this.sheetDelete = root.findViewById(R.id.sheetDelete);
        this.sheetRename = root.findViewById(R.id.sheetRename);
        this.sheetShare = root.findViewById(R.id.sheetShare);
        this.sheetRenameIcon = root.findViewById(R.id.sheetRenameIcon);
        this.sheetRenameText = root.findViewById(R.id.sheetRenameText);
        this.sheetShareIcon = root.findViewById(R.id.sheetShareIcon);
        this.sheetShareText = root.findViewById(R.id.sheetShareText);
    }

    /** Inflates the sheet without a parent. */
    public static FileOptionsSheetBinding inflate(LayoutInflater inflater) {
        // The bottom sheet dialog supplies the container when the activity passes this root to
        // setContentView.
        return new FileOptionsSheetBinding(inflater.inflate(R.layout.file_options_sheet, null, false));
    }
}
