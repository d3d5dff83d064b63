/*
 * Drives AddBackgroundActivity under Robolectric with native graphics, starting every test from a
 * 100×100 transparent picture with an orange square in its middle. That picture sits in
 * BitmapHolder and is also written as the PNG that DashboardActivity.currentTag points to, and
 * both are set before the activity is built. Tests act on real views and dialogs, then advance the
 * main looper with settle, or poll with waitFor for work done off the main thread. Most results
 * are read from AddBackgroundActivity.cachedBitmap, the composed preview, sampled at its centre
 * (the square) and at pixel (1,1) (the background).
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.premium.PremiumActivityTrial;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.billing.PurchaseHandler;
import com.android.billingclient.api.Purchase;
import files.FileItem;
import java.util.List;
import r2.f_2;
import holder.BitmapHolder;
import store.ItemStore;
import y2.FilterViewHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddBackgroundActivityTest {
    /**
     * The square's colour; assertColor compares against it within 3 per channel, so JPEG and
     * filter rounding still pass.
     */
    private static final int CUTOUT = Color.rgb(200, 100, 50);
    private AddBackgroundActivity activity;
    private File temp;

    @Before
    public void setUp() throws Exception {
        // The cut-out the erase screen hands on: an orange square on a transparent picture, also
        // written as the temporary file that DashboardActivity.currentTag names.
        Bitmap cutout = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Only x and y from 25 to 74 are painted, so the centre pixel (50,50) is orange and the
        // corner pixel (1,1) stays transparent, free to show whatever background the activity puts
        // behind it.
        for (int x = 25; x < 75; x++) for (int y = 25; y < 75; y++) cutout.setPixel(x, y, CUTOUT);
        BitmapHolder.bitmap = cutout;
        BitmapHolder.fileName = "img_1";
        // Reset here so every test starts from the same holder values whatever an earlier test
        // left in these static fields.
        BitmapHolder.shownCount = 0;
        temp = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "img_1.png");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            cutout.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DashboardActivity.currentTag = temp.getPath();
        // As on a device, the shared Pictures folder lies inside the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // visible() attaches the window so views are measured and laid out; the save test compares
        // the JPEG width with the laid-out preview width.
        activity = Robolectric.buildActivity(AddBackgroundActivity.class).setup().visible().get();
        settle();
    }

    /**
     * Advances the main looper by 1.2 seconds in 100 ms steps, running posted and delayed work
     * such as page changes and preview redraws; it does not wait for background threads.
     */
    private void settle() {
        for (int i = 0; i < 12; i++) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Polls for work done off the main thread: up to 200 rounds, each sleeping 20 ms of real time
     * and then advancing the looper 100 ms, about 4 seconds in all, and the final assertTrue turns
     * a timeout into a plain test failure.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The colour of the saved preview picture at its centre or its corner. */
    private static int savedPixel(boolean centre) {
        Bitmap saved = AddBackgroundActivity.cachedBitmap;
        // A null cachedBitmap fails here with a NullPointerException, so this is only called after
        // the activity has composed a preview.
        return centre ? saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2) : saved.getPixel(1, 1);
    }

    /**
     * Compares only red, green and blue, each within 3, and ignores alpha, so lossy JPEG values
     * and filter rounding still match.
     */
    private static void assertColor(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 3);
        assertEquals(Color.green(expected), Color.green(actual), 3);
        assertEquals(Color.blue(expected), Color.blue(actual), 3);
    }

    /**
     * The view must carry a ColorMatrixColorFilter; a view with no filter ends in a
     * NullPointerException, which is why only rows 8 to 1 are compared by matrix below.
     */
    private static float[] matrixOf(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void bottomNavigationAndPagerFollowEachOther() {
        BottomNavigationView nav = activity.findViewById(R.id.addbg_bottomNav);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // Selecting the background tab must turn the pager to page 1, and turning the pager back
        // to page 0 must select the filter tab, so each drives the other.
        nav.setSelectedItemId(R.id.addbg_nav_background);
        settle();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        settle();
        assertEquals(R.id.addbg_nav_filter, nav.getSelectedItemId());
    }

    @Test
    public void aFilterTintsThePreviewWithItsThumbnailMatrixAndIsWhatGetsSaved() {
        RecyclerView strip = activity.findViewById(R.id.filterRecyclerView2);
        ImageView preview = activity.findViewById(R.id.photo2);
        // Nine filter rows: row 0 clears the filter, as checked at the end, and rows 1 to 8 each
        // apply a colour matrix.
        assertEquals(9, strip.getAdapter().getItemCount());
        for (int position = 8; position > 0; position--) {
            // Each row is scrolled into view and settled first, because
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            strip.scrollToPosition(position);
            settle();
            FilterViewHolder row = (FilterViewHolder) strip.findViewHolderForAdapterPosition(position);
            float[] thumbnail = matrixOf(row.image);
            row.card.performClick();
            settle();
            // The preview must carry exactly the matrix shown on that row's thumbnail, with zero
            // tolerance.
            assertArrayEquals(thumbnail, matrixOf(preview), 0f);
        }
        // Purple: R - 0.2G, G - 0.1A, 1.2G + B + 0.1A.
        assertColor(Color.rgb(180, 75, 196), savedPixel(true));
        strip.scrollToPosition(4);
        settle();
        ((FilterViewHolder) strip.findViewHolderForAdapterPosition(4)).card.performClick();
        settle();
        // Black & White takes the green channel for all three.
        assertColor(Color.rgb(100, 100, 100), savedPixel(true));
        // The corner comes out white: the saved picture has a white ground, which a filter copying
        // one channel into all three leaves white.
        assertColor(Color.WHITE, savedPixel(false));
        strip.scrollToPosition(0);
        settle();
        ((FilterViewHolder) strip.findViewHolderForAdapterPosition(0)).card.performClick();
        settle();
        // Row 0 removes the filter from the preview entirely, and the saved centre returns to the
        // untouched orange.
        assertNull(preview.getColorFilter());
        assertColor(CUTOUT, savedPixel(true));
    }

    @Test
    public void aColourOrAPictureGoesBehindTheCutout() throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.addbg_bottomNav)).setSelectedItemId(R.id.addbg_nav_background);
        settle();
        RecyclerView colours = activity.findViewById(R.id.backgroundColorsRecyclerView);
        // Row 4 of the colour list is green; picking a colour also returns the pager to page 0, so
        // the background tab is selected again before each further pick.
        colours.findViewHolderForAdapterPosition(4).itemView.performClick();
        settle();
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertColor(Color.GREEN, savedPixel(false));
        assertColor(CUTOUT, savedPixel(true));
        // Row 0 is "no background": the white preview shows again.
        ((BottomNavigationView) activity.findViewById(R.id.addbg_bottomNav)).setSelectedItemId(R.id.addbg_nav_background);
        settle();
        colours.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertColor(Color.WHITE, savedPixel(false));

        ((BottomNavigationView) activity.findViewById(R.id.addbg_bottomNav)).setSelectedItemId(R.id.addbg_nav_background);
        settle();
        File picture = new File(activity.getCacheDir(), "blue.png");
        Bitmap blue = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery button asks for content through startActivityForResult; the test answers
        // with a file Uri of a 20×20 blue PNG in the cache folder.
        activity.findViewById(R.id.backgroundGalleryBtn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picked picture is loaded off the main thread, so the test polls until the corner is
        // exactly blue, while the centre must still show the cut-out on top.
        waitFor(() -> savedPixel(false) == Color.BLUE);
        assertColor(CUTOUT, savedPixel(true));
    }

    @Test
    public void doneSavesThePreviewAsJpegUnderACheckedNameAndOffersShareViewAndHome() throws Exception {
        // Done opens a rename dialog prefilled with BitmapHolder.fileName.
        activity.findViewById(R.id.addBg_commonDoneBtn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        EditText name = ask.findViewById(R.id.renameEditText);
        View ok = ask.findViewById(R.id.renameFileConfirm);
        assertEquals("img_1", name.getText().toString());
        // Typed symbols are dropped; an empty or taken name is refused.
        name.setText("");
        name.append("a");
        name.append("#");
        name.append("\u263a");
        name.append("b");
        // Each append passes the field's input filter on its own, and only the two letters
        // survive.
        assertEquals("ab", name.getText().toString());
        name.setText("  ");
        // Spaces alone count as empty and raise the insert-a-name toast.
        ok.performClick();
        assertEquals(activity.getString(R.string.toast_insert), ShadowToast.getTextOfLatestToast());
        // A stored item named Taken.jpg makes the lower-case name taken clash, so the check
        // ignores case and compares against the .jpg name; the dialog stays open after the
        // refusal.
        ItemStore.getItems().add(new FileItem(0, 0, "Taken.jpg", "/x/Taken.jpg"));
        name.setText("taken");
        ok.performClick();
        assertEquals(activity.getString(R.string.toast_diffName), ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isShowing());

        name.setText("mine");
        ok.performClick();
        // Saving finishes off the main thread; the result sheet, a BottomSheetDialog, appearing
        // marks it done.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        // The JPEG lands in Pictures/BG_Remover under the typed name, as wide as the on-screen
        // preview view and with the cut-out at its centre, and the temporary PNG from setUp is
        // deleted.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BG_Remover/mine.jpg");
        byte[] bytes = Files.readAllBytes(saved.toPath());
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        View preview = activity.findViewById(R.id.parent);
        assertEquals(preview.getWidth(), jpeg.getWidth());
        assertColor(CUTOUT, jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2));
        assertFalse(temp.exists());

        Dialog popup = ShadowDialog.getLatestDialog();
        // Share starts a chooser whose wrapped intent carries the JPEG as a stream through this
        // app's FileProvider authority.
        popup.findViewById(R.id.shareIV).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpg", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".fileprovider", stream.getAuthority());
        // The gallery icon opens ViewFileActivity with the fileUri and fileName extras asserted
        // below; home then opens DashboardActivity and finishes this screen.
        popup.findViewById(R.id.galleryIV).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewFileActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("4", view.getStringExtra("fileUri"));
        assertEquals("mine", view.getStringExtra("fileName"));
        popup.findViewById(R.id.save_bottomHomeBtn).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void savePopupShowsItsNativeAdAndAllItsButtonsWhenItOpens() {
        activity.getSharedPreferences("BG_PREFS", 0).edit().putString("setDoneNative", "done-unit").commit();
        AddBackgroundActivity.openResult(activity, BitmapHolder.bitmap, "img_1");
        settle();
        Dialog popup = ShadowDialog.getLatestDialog();
        FrameLayout ad = popup.findViewById(R.id.saveNative);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildAt(0) instanceof NativeAdView);
        View row = popup.findViewById(R.id.save_bottomBtnParent);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue(row.getHeight() > 0);
        // The row's bottom edge in window coordinates must not pass the decor view's height, so no
        // button is cut off.
        assertTrue(at[1] + row.getHeight() <= popup.getWindow().getDecorView().getHeight());
    }

    @Test
    public void backAsksFirstAndYesDiscardsTheCutoutAndLeaves() throws Exception {
        activity.findViewById(R.id.addBg_commonBackBtn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog; the activity stays.
        ask.findViewById(R.id.cancelButton).performClick();
        settle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.addBg_commonBackBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // Confirm deletes the temporary PNG off the main thread, so the test polls for it, then
        // checks that both shared bitmaps are cleared and the screen finishes.
        waitFor(() -> !temp.exists());
        assertNull(BitmapHolder.bitmap);
        assertNull(AddBackgroundActivity.cachedBitmap);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removeWatermarkGoesOnToSavingAfterThePremiumScreenOrAtOnceOncePurchased() throws Exception {
        // With these stored premium-screen settings, Remove watermark opens PremiumActivityTrial
        // for a result.
        activity.getSharedPreferences("BG_PREFS", 0).edit()
                .putInt("getPremiumScreenControlAction", 2).putBoolean("getPremiumScreenCloseAction", true).commit();
        AddBackgroundActivity.openResult(activity, BitmapHolder.bitmap, "img_1");
        View removeWatermark = ShadowDialog.getLatestDialog().findViewById(R.id.saveBottomPopupRemoveWaterMark);
        removeWatermark.performClick();
        ShadowActivity.IntentForResult premium = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PremiumActivityTrial.class.getName(), premium.intent.getComponent().getClassName());
        assertEquals("launcher", premium.intent.getStringExtra("From"));
        // Cancelling the premium screen still leads on to saving: the rename dialog appears with
        // the default name.
        shadowOf(activity).receiveResult(premium.intent, Activity.RESULT_CANCELED, null);
        settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("img_1", ((EditText) ask.findViewById(R.id.renameEditText)).getText().toString());

        ask.findViewById(R.id.renameFileCancel).performClick();
        settle();
        // Cleared so the null check below sees only what the second click starts.
        shadowOf(activity).clearNextStartedActivities();
        // A stored purchase whose purchaseState is 1, the billing library's purchased state, marks
        // the user as paid.
        new PurchaseHandler(activity).savePurchaseState(new f_2(0, ""), List.of(new Purchase("{\"purchaseState\":1}")));
        removeWatermark.performClick();
        // Once paid, the same button starts no activity and goes straight to a new rename dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() != ask);
    }
}
