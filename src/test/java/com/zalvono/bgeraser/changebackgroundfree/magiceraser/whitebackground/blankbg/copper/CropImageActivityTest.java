package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.copper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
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
        extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", Uri.parse("android.resource://" + ApplicationProvider.getApplicationContext().getPackageName() + "/drawable/sampleone"));
        extras.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", new CropOptions());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CropImageActivity.class).putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras);
        activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().visible().get();
        shadowOf(getMainLooper()).idle();
        view = activity.findViewById(R.id.cropImageView);
    }

    private void touch(int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void doneWritesTheFramedPartAndOpensRemoveBackground() {
        RectF frame = view.getCropRect();
        // Drag the bottom-right corner to the frame's middle, then move the frame by 10 pixels.
        touch(MotionEvent.ACTION_DOWN, frame.right, frame.bottom);
        touch(MotionEvent.ACTION_MOVE, frame.centerX(), frame.centerY());
        touch(MotionEvent.ACTION_UP, frame.centerX(), frame.centerY());
        RectF resized = view.getCropRect();
        assertEquals(frame.width() / 2, resized.width(), 1);
        touch(MotionEvent.ACTION_DOWN, resized.centerX(), resized.centerY());
        touch(MotionEvent.ACTION_MOVE, resized.centerX() + 10, resized.centerY());
        touch(MotionEvent.ACTION_UP, resized.centerX() + 10, resized.centerY());
        assertEquals(resized.left + 10, view.getCropRect().left, 0.5);

        activity.findViewById(R.id.cropDone).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoveBackgroundActivity.class.getName(), next.getComponent().getClassName());
        Bitmap written = BitmapFactory.decodeFile(next.getData().getPath());
        // sampleone is 400 x 400 and the first frame leaves 10 % on each side: 320, halved to 160.
        assertEquals(160, written.getWidth(), 2);
        assertEquals(160, written.getHeight(), 2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsToTheDashboard() {
        activity.findViewById(R.id.cropBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
