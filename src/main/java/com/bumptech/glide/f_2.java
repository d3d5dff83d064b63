package com.bumptech.glide;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.view.ViewKt;

/** Picture of a view as it is drawn now, at its current size: core-ktx's View.drawToBitmap. */
public final class f_2 {
    private f_2() {
    }

    public static Bitmap e(View view) {
        return ViewKt.drawToBitmap(view, Bitmap.Config.ARGB_8888);
    }
}
