package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

/**
 * View binding of the file-options bottom sheet (R.layout.file_options_sheet): b the root; rows
 * e delete, f rename, g share; their icons and labels c/d, h/i, j/k.
 */
public final class hw {
    public final RelativeLayout b;
    public final ImageView c;
    public final TextView d;
    public final LinearLayout e;
    public final LinearLayout f;
    public final LinearLayout g;
    public final ImageView h;
    public final TextView i;
    public final ImageView j;
    public final TextView k;

    private hw(View root) {
        this.b = (RelativeLayout) root;
        this.c = root.findViewById(R.id.sheetDeleteIcon);
        this.d = root.findViewById(R.id.sheetDeleteText);
        this.e = root.findViewById(R.id.sheetDelete);
        this.f = root.findViewById(R.id.sheetRename);
        this.g = root.findViewById(R.id.sheetShare);
        this.h = root.findViewById(R.id.sheetRenameIcon);
        this.i = root.findViewById(R.id.sheetRenameText);
        this.j = root.findViewById(R.id.sheetShareIcon);
        this.k = root.findViewById(R.id.sheetShareText);
    }

    /** Inflates the sheet without a parent. */
    public static hw r(LayoutInflater inflater) {
        return new hw(inflater.inflate(R.layout.file_options_sheet, null, false));
    }
}
