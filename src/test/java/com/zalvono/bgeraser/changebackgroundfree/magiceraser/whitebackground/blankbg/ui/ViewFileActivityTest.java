/*
 * Robolectric tests that launch ViewFileActivity with a fileName and a fileUri extra, then check
 * what it shows and where its buttons lead. Three kinds of uri are covered: a path to a saved file
 * on external storage, the value "4" paired with a bitmap left in BitmapHolder, and a small number
 * that picks a bundled sample. Each test builds a fresh activity through open.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivityTest;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import holder.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
public class ViewFileActivityTest {

    /**
     * Builds the activity and runs it through create, start, resume and visible with an intent
     * carrying both extras, so the views exist before any assertion.
     */
    private ViewFileActivity open(String name, String uri) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ViewFileActivity.class)
                .putExtra("fileName", name).putExtra("fileUri", uri);
        return Robolectric.buildActivity(ViewFileActivity.class, intent).setup().get();
    }

    /**
     * Native graphics mode makes Robolectric really decode the file, so the width checked below
     * comes from the stored image's own pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheSavedFileAndItsNameThenBackCloses() throws Exception {
        // The activity is given a plain file path, not a content uri.
        File file = DashboardActivityTest.png(Environment.getExternalStorageDirectory(), "shot.png", 1L);
        ViewFileActivity activity = open("shot.png", file.getPath());
        assertEquals("shot.png", ((TextView) activity.findViewById(R.id.viewFileName)).getText().toString());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.viewImage)).getDrawable();
        // The expected width must match the image the png helper writes, which shows the picture
        // came from that file.
        assertEquals(4, shown.getBitmap().getWidth());
        activity.findViewById(R.id.viewBack).performClick();
        // The back button only finishes the activity; isFinishing turns true once finish() has
        // been called.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsThePictureTheAddBackgroundScreenLeftInTheHolder() {
        // The bitmap is put in the static holder before launch; with uri "4" the activity shows
        // what the holder has.
        BitmapHolder.bitmap = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        ViewFileActivity activity = open("mine", "4");
        // assertSame requires the very same Bitmap object, so the activity must hand the holder's
        // bitmap to the view without copying or scaling it.
        assertSame(BitmapHolder.bitmap, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.viewImage)).getDrawable()).getBitmap());
    }

    @Test
    public void showsASampleByNumberAndOpensPremium() {
        // Uri "2" picks the second bundled sample; the shadow's resource id proves the drawable
        // came from R.drawable.sampletwo.
        ViewFileActivity activity = open("Sample", "2");
        assertEquals(R.drawable.sampletwo, shadowOf(((ImageView) activity.findViewById(R.id.viewImage)).getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.viewPremium).performClick();
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWeeklyPremiumActivity.class.getName(), premium.getComponent().getClassName());
        // From names the opening screen, and the premium tests show that this extra steers where
        // closing leads.
        assertEquals("View_Toolbar", premium.getStringExtra("From"));
    }
}
