/*
 * Drives DashboardActivity under Robolectric against real PNG files in the public
 * Pictures/BG_Remover folder, with a media provider registered. setUp writes two small images with
 * distinct modification times so ordering can be checked. start builds and resumes the activity,
 * then lets the main looper run so posted loading work finishes. Helpers lay out the recent-files
 * list by hand to reach its cards, open a card's options sheet and tap a row, rename through the
 * dialog, and pop the next started intent. The tests cover the strip's order, the viewer, share,
 * delete, rename, the gallery picker, the toolbar, the exit and rate dialogs, purchase state and
 * refresh on resume.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.providers.media.MediaStoreProvider;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.MenuActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ShowRecentActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ViewFileActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.NewWeeklyPremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import app.billing.PurchaseHandler;
import app.gallery.picker.GalleryBottomSheet;
import app.gallery.picker.GalleryItemType;
import holder.BitmapHolder;
import com.android.billingclient.api.Purchase;
import r2.f_2;
import files.FileItem;
import store.ItemStore;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Kept so that tests can check on disk whether delete or rename touched the newer file.
     */
    private File older;
    private File newer;
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity activity;

    @Before
    public void setUp() throws IOException {
        // Registers MediaStoreProvider under the media authority, so MediaStore calls made in this
        // process have a provider to reach.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // As on a device, the public Pictures folder lies under external storage (FileProvider's root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // This folder holds the saved images for every test; mkdirs does nothing when the folder
        // already exists.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BG_Remover");
        folder.mkdirs();
        // The older file gets 1,000,000,000,000 ms and the newer one twice that, so new.png counts
        // as the most recent and should list first.
        older = png(folder, "old.png", 1_000_000_000_000L);
        newer = png(folder, "new.png", 2_000_000_000_000L);
    }

    public static File png(File folder, String name, long time) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect for PNG, which is lossless; only the 4 by 3 size
            // matters here.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The time is set after the stream is closed, because writing the file would otherwise
        // move its modification time back to now.
        file.setLastModified(time);
        return file;
    }

    private void start() {
        // setup takes the activity through create, start, resume and visible. The one-second idle
        // then runs posted and delayed work such as the file load.
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View card(int position) {
        RecyclerView list = activity.findViewById(R.id.db_sample_recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out. The tests reach
        // card 2 inside these 1080 by 400 bounds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        // getChildAt counts attached children, which matches the adapter position only while the
        // list is unscrolled.
        return list.getChildAt(position);
    }

    /** Opens the options sheet of a card and taps one of its rows. */
    private void option(int position, int row) {
        // Idles first so that pending list updates are applied before the card's share button is
        // clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        card(position).findViewById(R.id.db_sample_share).performClick();
        shadowOf(getMainLooper()).idle();
        // The options sheet is the latest dialog. Idling after the tap runs whatever the row
        // posted.
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String rename(int position, String name) {
        option(position, R.id.sheetRename);
        // After the Rename row, the latest dialog is the rename dialog, not the options sheet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.renameEditText)).setText(name);
        dialog.findViewById(R.id.renameFileConfirm).performClick();
        // Returns the toast text, so each rename rule is checked by its message.
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent next() {
        // Each call consumes one recorded intent. Successive calls therefore see successive
        // launches, and null once none remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void recentStripListsSavedFilesNewestFirstThenSamples() {
        start();
        List<FileItem> items = ItemStore.getItems();
        // Three items are expected: the two saved files, newest first, then one sample. The sample
        // has id 1, a drawable, the name Sample and an empty path.
        assertEquals(3, items.size());
        assertEquals("new.png", items.get(0).name);
        assertEquals("old.png", items.get(1).name);
        assertEquals(new FileItem(1, R.drawable.sampleone, "Sample", ""), items.get(2));
        // Cards for saved files hide their name label, while the sample card shows it.
        assertEquals(View.GONE, card(0).findViewById(R.id.sample_fileName).getVisibility());
        assertEquals("Sample", ((TextView) card(2).findViewById(R.id.sample_fileName)).getText().toString());
    }

    @Test
    public void tappingACardOpensTheViewerWithItsFileOrSampleNumber() {
        start();
        card(0).performClick();
        Intent intent = next();
        assertEquals(ViewFileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("new.png", intent.getStringExtra("fileName"));
        // A saved file passes its path as fileUri. The sample passes its number as text instead,
        // so card 2 gives "1".
        assertEquals(newer.getPath(), intent.getStringExtra("fileUri"));
        card(2).performClick();
        assertEquals("1", next().getStringExtra("fileUri"));
    }

    @Test
    public void shareSendsAFileProviderUriThroughAChooser() {
        start();
        option(0, R.id.sheetShare);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT, and that intent's EXTRA_STREAM
        // carries the shared uri. Its authority must be the package name plus .fileprovider.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
    }

    @Test
    public void deleteAsksMediaStoreAndRemovesTheFileOnlyWhenAllowed() {
        start();
        option(0, R.id.sheetDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();
        // Confirming the delete launches an IntentSender request rather than removing the file at
        // once. Its requestCode is used to feed results back through the result registry.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        // A cancelled result must leave both the file and the item list unchanged.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(newer.exists());
        assertEquals(3, ItemStore.getItems().size());

        // Sending RESULT_OK for the same request code completes the delete: the file is gone,
        // old.png moves first, and the adapter drops to two cards.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, null);
        assertFalse(newer.exists());
        assertEquals("old.png", ItemStore.getItems().get(0).name);
        assertEquals(2, activity.fileAdapter.getItemCount());
    }

    @Test
    public void sampleOptionsAreGreyedAndDoNothing() {
        start();
        // Card 2 is the sample. Tapping Delete on it leaves its sheet open, with the rows drawn
        // grey.
        option(2, R.id.sheetDelete);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(Color.GRAY, ((TextView) sheet.findViewById(R.id.sheetDeleteText)).getCurrentTextColor());
        // Share on the sample starts no activity and removes nothing.
        sheet.findViewById(R.id.sheetShare).performClick();
        assertNull(next());
        assertEquals(3, ItemStore.getItems().size());
    }

    @Test
    public void renameRules() {
        start();
        // A blank name is refused. This dialog is dismissed here, and each later case opens a
        // fresh one through rename.
        assertEquals(app.getString(R.string.toast_insert), rename(0, " "));
        ShadowDialog.getLatestDialog().dismiss();
        // The current base name, new, is refused as unchanged.
        assertEquals(app.getString(R.string.toast_oldName), rename(0, "new"));
        // "Old" is refused with a different message, because old.png already exists and matches it
        // ignoring case.
        assertEquals(app.getString(R.string.toast_diffName), rename(0, "Old"));
        // "fresh" is accepted: the file is renamed on disk with its .png extension kept, and the
        // first item takes the new name.
        assertEquals(app.getString(R.string.toast_updated), rename(0, "fresh"));
        assertFalse(newer.exists());
        assertTrue(new File(newer.getParentFile(), "fresh.png").exists());
        assertEquals("fresh.png", ItemStore.getItems().get(0).name);
    }

    @Test
    public void renameFieldRefusesForbiddenSymbols() {
        start();
        option(0, R.id.sheetRename);
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.renameEditText);
        // The field opens with the base name, without its extension.
        assertEquals("new", field.getText().toString());
        // A slash appended to the field is dropped, while an ordinary letter is kept, so the text
        // ends as newx.
        field.append("/");
        field.append("x");
        assertEquals("newx", field.getText().toString());
    }

    private int sheets() {
        int count = 0;
        // Counts only GalleryBottomSheet fragments, so other fragments on the activity do not
        // affect the result.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryBottomSheet) count++;
        }
        return count;
    }

    @Test
    public void pickImageOpensTheGallerySheetOnceAndReleasesTheFlag() {
        // With the permission granted beforehand, a tap opens the sheet straight away instead of
        // asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        start();
        activity.findViewById(R.id.db_pickImage).performClick();
        // A second quick tap must not add another sheet. Idling afterwards lets the fragment
        // transactions commit before counting.
        activity.findViewById(R.id.db_pickImage).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, sheets());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryBottomSheet) ((GalleryBottomSheet) fragment).dismiss();
        }
        shadowOf(getMainLooper()).idle();
        // After the sheet is dismissed, the static isPickerSheetShown must be false again, so a
        // later tap can open a sheet.
        assertFalse(DashboardActivity.isPickerSheetShown);
    }

    @Test
    public void aDashboardCreatedAfterAPickOpensItsSheetOnce() {
        // A galleryType left set in BitmapHolder makes the new dashboard open one sheet at
        // creation and then clear the field.
        BitmapHolder.galleryType = GalleryItemType.ACTUAL;
        start();
        assertEquals(1, sheets());
        assertNull(BitmapHolder.galleryType);
    }

    @Test
    public void pickImageAsksForThePermissionAndOpensTheSheetOnGrant() {
        start();
        activity.findViewById(R.id.db_pickImage).performClick();
        // Without the grant, the tap only records a request for READ_MEDIA_IMAGES and opens no
        // sheet.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        assertEquals(0, sheets());
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The result is delivered by hand, with 0 (PERMISSION_GRANTED) for each requested
        // permission, after the shadow app has been granted them.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        shadowOf(getMainLooper()).idle();
        assertEquals(1, sheets());
    }

    @Test
    public void toolbarButtonsOpenMenuPremiumAndRecentScreens() {
        start();
        activity.findViewById(R.id.db_toolbar_menu).performClick();
        assertEquals(MenuActivity.class.getName(), next().getComponent().getClassName());
        activity.findViewById(R.id.db_toolbar_prem).performClick();
        Intent premium = next();
        assertEquals(NewWeeklyPremiumActivity.class.getName(), premium.getComponent().getClassName());
        // The premium screen is told where it was opened from through the From extra.
        assertEquals("Dash_toolbar", premium.getStringExtra("From"));
        activity.findViewById(R.id.recentFileBtn).performClick();
        assertEquals(ShowRecentActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWhoseStarsPickMailOrStore() {
        start();
        // Back goes through the dispatcher, which shows the exit dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_rateBtn).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rating with no star selected opens a VIEW uri whose query ends in id= and the package
        // name.
        assertTrue(store.getDataString().endsWith("?id=" + app.getPackageName()));
        activity.getOnBackPressedDispatcher().onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // After one star is chosen, the same button sends mail (message/rfc822) and closes the
        // dialog.
        dialog.findViewById(R.id.exit_star1).performClick();
        dialog.findViewById(R.id.exit_rateBtn).performClick();
        assertEquals("message/rfc822", next().getType());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratePromptOneMailsOnThumbsDownAndReviewsOnThumbsUp() {
        // getRatingDialog in BG_PREFS picks the prompt the dashboard shows on start; value 1 gives
        // the thumbs prompt.
        app.getSharedPreferences("BG_PREFS", 0).edit().putInt("getRatingDialog", 1).commit();
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.thumbsDown).performClick();
        assertEquals("message/rfc822", next().getType());
        assertFalse(dialog.isShowing());
        // recreate builds a new activity instance, which shows the prompt again from the same
        // preference.
        controller.recreate();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.thumbsUp).performClick();
        shadowOf(getMainLooper()).idle();
        // Thumbs up closes the dialog without starting any activity.
        assertFalse(dialog.isShowing());
        assertNull(next());
    }

    @Test
    public void ratePromptTwoAsksForStarsThenMails() {
        app.getSharedPreferences("BG_PREFS", 0).edit().putInt("getRatingDialog", 2).commit();
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_rateBtn).performClick();
        // In prompt 2, rating with no stars selected shows a toast and keeps the dialog open.
        assertEquals(app.getString(R.string.select_stars_for_rating), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit_star1).performClick();
        dialog.findViewById(R.id.exit_rateBtn).performClick();
        assertEquals("message/rfc822", next().getType());
    }

    @Test
    public void ratePromptTwoSendsHighStarsToReviewAndCancelCloses() {
        app.getSharedPreferences("BG_PREFS", 0).edit().putInt("getRatingDialog", 2).commit();
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Five stars close the dialog without starting an activity, whereas one star leads to
        // mail.
        dialog.findViewById(R.id.exit_star5).performClick();
        dialog.findViewById(R.id.exit_rateBtn).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(next());
        controller.recreate();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog.
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPurchasedUserGetsNoCrownAndNoRatePrompt() throws Exception {
        app.getSharedPreferences("BG_PREFS", 0).edit().putInt("getRatingDialog", 1).commit();
        // Stores a purchase state built from one Purchase parsed from the JSON string before the
        // activity starts.
        new PurchaseHandler(app).savePurchaseState(new f_2(0, ""), List.of(new Purchase("{\"purchaseState\":1}")));
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.db_toolbar_prem).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.db_toolbar_prem_caption).getVisibility());
        // getLatestDialog is null only if no dialog was shown in this test, so the rate prompt was
        // skipped despite getRatingDialog being 1.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void returningAfterAChangeElsewhereRefreshesTheStrip() {
        start();
        boolean[] changed = {false};
        activity.fileAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // The change flag is raised while the activity is paused. On resume, the adapter must
        // report a data change, which the observer records.
        controller.pause();
        com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash.recentFilesChanged.setValue(Boolean.TRUE);
        controller.resume();
        assertTrue(changed[0]);
    }
}
