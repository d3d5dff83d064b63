/*
 * Exercises ShowRecentActivity, the list of pictures saved under Pictures/BG_Remover, against four
 * real PNG files and a MediaStore provider registered with Robolectric. Each test opens the
 * options sheet of a row through option and then drives rename, share or delete, checking both the
 * files on disk and the list. FileProvider's static root cache is cleared after every test so
 * roots from an earlier storage layout do not carry into the next.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaStoreProvider;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivityTest;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;

import store.ItemStore;

@RunWith(RobolectricTestRunner.class)
public class ShowRecentActivityTest {
    private File folder;
    private File first;
    private ShowRecentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Registers the MediaStore content provider under the media authority so MediaStore
        // queries and the delete request resolve in the test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // As on a device, the public Pictures folder lies under external storage (FileProvider's root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BG_Remover");
        folder.mkdirs();
        // first ends up as p4.png, the file given the largest value, 4,000,000; the tests expect
        // it at row 0, so the list puts that file first.
        for (int i = 1; i <= 4; i++) first = DashboardActivityTest.png(folder, "p" + i + ".png", i * 1_000_000L);
        // DashboardActivity is set up before the list screen is built, and the tests expect the
        // list to hold all four files.
        Robolectric.buildActivity(DashboardActivity.class).setup();
        activity = Robolectric.buildActivity(ShowRecentActivity.class).setup().get();
    }

    /**
     * Opens the options sheet of the row at position and clicks the sheet entry with id row. The
     * looper is idled one second so the list loads, then the RecyclerView is measured and laid out
     * at 1080×1920 by hand so its rows exist as children; getChildAt counts laid-out children,
     * which match adapter positions only while the list is at its top.
     */
    private void option(int position, int row) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.recentRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).findViewById(R.id.db_sample_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    @Test
    public void listsEverySavedFileAndRenamesOne() {
        assertEquals(4, activity.adapter.getItemCount());
        // Renaming row 0 to renamed turns p4.png on disk into renamed.png, keeping the extension,
        // updates the first ItemStore entry and sets recentFilesChanged to true.
        option(0, R.id.sheetRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.renameEditText)).setText("renamed");
        dialog.findViewById(R.id.renameFileConfirm).performClick();
        assertFalse(first.exists());
        assertTrue(new File(folder, "renamed.png").exists());
        assertEquals("renamed.png", ItemStore.getItems().get(0).name);
        assertEquals(Boolean.TRUE, ActivitySplash.recentFilesChanged.getValue());
    }

    @Test
    public void renameRefusesATakenName() {
        option(0, R.id.sheetRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.renameEditText)).setText("p1");
        dialog.findViewById(R.id.renameFileConfirm).performClick();
        assertEquals(activity.getString(R.string.toast_diffName), ShadowToast.getTextOfLatestToast());
        assertTrue(first.exists());
    }

    /** FileProvider keeps its roots per authority in a static cache: drop other tests' folders. */
    @After
    public void clearFileProviderCache() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void shareSendsAFileProviderUriThroughAChooser() throws Exception {
        // Cleared at the start as well, so FileProvider resolves its roots against this test's
        // storage folders.
        clearFileProviderCache();
        option(0, R.id.sheetShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose stream Uri must come from this app's
        // FileProvider authority.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
    }

    @Test
    public void deleteGoesThroughTheMediaStoreRequest() {
        option(0, R.id.sheetDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();
        // Delete goes through a MediaStore request sent as an IntentSender; the test answers it
        // with RESULT_OK through the activity result registry, after which the file is gone and
        // the list drops from 4 rows to 3.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, null);
        assertFalse(first.exists());
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void backCloses() {
        activity.findViewById(R.id.recentBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
