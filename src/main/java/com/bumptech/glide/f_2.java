package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Picture of a view as it is drawn now, at its current size (as View.drawToBitmap). */
public final class f_2 {
    private f_2() {
    }

    public static Bitmap e(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }
}
