package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Picture of a view as it is drawn now, at its current size. Not core-ktx's View.drawToBitmap: that
 * refuses a view inside its first layout pass, where FilterFragment's doOnLayout calls this.
 */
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
