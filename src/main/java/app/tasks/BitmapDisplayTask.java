/*
 * Hands one bitmap and path to AddBackgroundActivity, on whatever thread it is posted to:
 * processImage runs first, then openResult. Mode 0 takes the activity's static cachedBitmap, and
 * any other mode takes BitmapHolder.bitmap.
 */
package app.tasks;

import android.graphics.Bitmap;

import holder.BitmapHolder;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapDisplayTask implements Runnable {

    public final int mode;
    public final AddBackgroundActivity activity;
    public final String path;

    public BitmapDisplayTask(AddBackgroundActivity activity, String path, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0 -> {
                AddBackgroundActivity addBgAct0 = activity;
                String path0 = path;
                addBgAct0.processImage(path0, AddBackgroundActivity.cachedBitmap);
                // The static is read again after processImage, so openResult gets whatever it
                // holds once processImage returns; if that is null, checkNotNull throws
                // NullPointerException.
                Bitmap displayBitmap = AddBackgroundActivity.cachedBitmap;
                Intrinsics.checkNotNull(displayBitmap);
                AddBackgroundActivity.openResult(addBgAct0, displayBitmap, path0);
            }

            default -> {
                AddBackgroundActivity addBgAct1 = activity;
                String path1 = path;
                addBgAct1.processImage(path1, BitmapHolder.bitmap);
                Bitmap displayBitmap = BitmapHolder.bitmap;
                Intrinsics.checkNotNull(displayBitmap);
                AddBackgroundActivity.openResult(addBgAct1, displayBitmap, path1);
            }
        }
    }
}
