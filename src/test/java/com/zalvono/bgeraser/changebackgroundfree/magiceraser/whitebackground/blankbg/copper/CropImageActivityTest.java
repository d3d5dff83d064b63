/*
 * Drives the crop screen under Robolectric. setUp opens it on a 400 x 400 sample with default crop
 * options. drag turns points given as shares of the picture into touch events on the crop view.
 * The tests check that Done saves only the framed area and hands that file to the background
 * remover, and that Back just closes the screen. Every drag reads the view's laid-out size, so
 * setUp must leave the screen visible and the main looper idle before any drag runs.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.copper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import crop.CropOptions;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {
    private CropImageActivity activity;
    private CropImageView view;

    @Before
    public void setUp() {
        Bundle extras = new Bundle();
        // The activity reads its source and options from a bundle nested under one extra, not from
        // top-level extras. The source is the sample drawable, addressed by an android.resource
        // URI.
        extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", Uri.parse("android.resource://" + ApplicationProvider.getApplicationContext().getPackageName() + "/drawable/sampleone"));
        extras.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", new CropOptions());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CropImageActivity.class).putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras);
        // visible() attaches the window, so layout gives the crop view the real width and height
        // that drag scales by.
        activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().visible().get();
        // Runs whatever the screen posted to the main thread while starting, so that work is done
        // before the view is looked up and touched.
        shadowOf(getMainLooper()).idle();
        view = activity.findViewById(R.id.cropImageView);
    }

    /** Drags a finger between two points given as shares of the picture, which fits the view. */
    private void drag(float fromX, float fromY, float toX, float toY) {
        // The square picture fits the shorter side and is centred along the longer one. A 400 x
        // 600 view gives side 400, left 0 and top 100, so the point (0.5, 0.5) lands on (200,
        // 300).
        float side = Math.min(view.getWidth(), view.getHeight());
        float left = (view.getWidth() - side) / 2, top = (view.getHeight() - side) / 2;
        long now = SystemClock.uptimeMillis();
        // One down, one move and one up, all with the same timestamp, make a single drag. The view
        // receives only the end point of the move, with no steps in between.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left + fromX * side, top + fromY * side, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, left + toX * side, top + toY * side, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, left + toX * side, top + toY * side, 0));
    }

    @Test
    public void doneWritesTheFramedPartAndOpensRemoveBackground() {
        // The first frame leaves 10 % of the square sample on each side: 0.1 to 0.9.
        drag(0.9f, 0.9f, 0.5f, 0.5f); // its bottom-right corner to the middle: 0.1 to 0.5
        drag(0.3f, 0.3f, 0.7f, 0.7f); // the frame itself: 0.5 to 0.9
        drag(0.9f, 0.9f, 0.7f, 0.7f); // the moved corner: 0.5 to 0.7

        // Done hands over through an intent whose data is the file URI of the saved crop, so its
        // path can be decoded directly.
        activity.findViewById(R.id.cropDone).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoveBackgroundActivity.class.getName(), next.getComponent().getClassName());
        Bitmap written = BitmapFactory.decodeFile(next.getData().getPath());
        // sampleone is 400 x 400, so the framed fifth is 80 pixels a side.
        assertEquals(80, written.getWidth(), 2);
        assertEquals(80, written.getHeight(), 2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsToTheDashboard() {
        activity.findViewById(R.id.cropBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
