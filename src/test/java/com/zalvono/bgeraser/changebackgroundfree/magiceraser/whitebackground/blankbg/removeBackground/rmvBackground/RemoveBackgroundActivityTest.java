/*
 * Exercises the background remover on a picture drawn in setUp whose colours and edges are known,
 * so mask pixels can be checked exactly. setUp opens the screen on that picture and idles until
 * the automatic cut-out has filled the static EraserView.maskBitmap. The helpers pick tools from
 * the menu strip, move sliders and replay touches given in mask coordinates, drawing a frame after
 * each touch so the stroke reaches the mask. The tests cover the tools, pan and pinch, the undo
 * history, the backdrop, closing, and saving through a stubbed media store with and without a
 * recorded purchase.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.providers.media.MediaStoreProvider;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.billing.PurchaseHandler;
import app.erase.model.MenuType;
import com.android.billingclient.api.Purchase;
import java.util.List;
import r2.f_2;
import app.eraser.EraserView;
import holder.BitmapHolder;

/**
 * Native graphics make canvas drawing, pixel reads and PNG coding produce real pixels, which every
 * alpha and colour check here relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBackgroundActivityTest {
    // The picture: white ground, a red square (50..150) holding a blue one (90..110) and a dark
    // red one (120..140), 200 x 200. On screen it is 320 x 320, so in the mask the red square
    // spans 80..240, the blue 144..176, the dark red 192..224.
    private static final int RED = Color.rgb(200, 30, 30);
    private RemoveBackgroundActivity activity;
    private EraserView view;

    @Before
    public void setUp() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        // Each clipRect intersects with the clip already in force, so every drawColor paints only
        // inside its own square.
        canvas.clipRect(50, 50, 150, 150);
        canvas.drawColor(RED);
        // Saving before the blue clip and restoring after it widens the clip back to the red
        // square. Without that, the dark red clip would meet the blue one in an empty area and
        // nothing would be drawn.
        canvas.save();
        canvas.clipRect(90, 90, 110, 110);
        canvas.drawColor(Color.rgb(30, 30, 200));
        canvas.restore();
        canvas.clipRect(120, 120, 140, 140);
        canvas.drawColor(Color.rgb(170, 30, 30));
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture reaches the screen as a file URI in the intent data, the same form the crop
        // screen hands on.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RemoveBackgroundActivity.class)
                .setData(Uri.fromFile(file));
        activity = Robolectric.buildActivity(RemoveBackgroundActivity.class, intent).setup().visible().get();
        // Idling lets the cut-out finish before any test runs; the first test checks that it has.
        shadowOf(getMainLooper()).idle();
        view = activity.hoverView;
    }

    private int alpha(int x, int y) {
        // The mask is a static field, so it holds whatever the latest screen made. Coordinates are
        // mask pixels, 320 a side, not picture pixels.
        return Color.alpha(EraserView.maskBitmap.getPixel(x, y));
    }

    private void pick(int row) {
        RecyclerView strip = activity.findViewById(R.id.activityEraserRecyclerView);
        // The tests use these rows: 1 eraser, 2 repair, 3 auto, 4 moving. The holder is null for a
        // row that is not bound on screen, so this relies on the strip having been laid out.
        strip.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * setProgress calls the change listener but not the start or stop tracking callbacks. Anything
     * tied to releasing a slider therefore needs real touches, as the auto test sends.
     */
    private void slide(int id, int progress) {
        ((SeekBar) activity.findViewById(id)).setProgress(progress);
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The frame is drawn into a bitmap one pixel larger than the view each way, so its size stays
     * positive even for a view of zero size.
     */
    private void touch(int action, float bx, float by) {
        // From mask coordinates to the view's: the image matrix, plus the finger's distance below
        // the cursor in the tools that have one.
        float[] point = {bx, by};
        // With the size slider at 0 the finger lands right on the mapped point. Otherwise it lands
        // pointerDistance pixels lower, so the cursor above the finger sits on the point.
        view.imageMatrix.mapPoints(point);
        float below = view.mode == MenuType.MOVING ? 0 : EraserView.pointerDistance;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1] + below, 0));
        // A frame: onDraw puts the stroke so far into the mask.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth() + 1, view.getHeight() + 1, Bitmap.Config.ARGB_8888)));
    }

    private void stroke(float y, float fromX, float toX) {
        // stroke(120, 90, 230) sends a down at x 90, moves at 100, 110 and on up to 230, then an
        // up at 230, each followed by a frame. When toX - fromX is not a multiple of 10, the last
        // move falls short and the up covers the rest.
        touch(MotionEvent.ACTION_DOWN, fromX, y);
        for (float x = fromX + 10; x <= toX; x += 10) {
            touch(MotionEvent.ACTION_MOVE, x, y);
        }
        touch(MotionEvent.ACTION_UP, toX, y);
    }

    @Test
    public void theSegmentationCutsTheGroundOutOfThePicture() {
        // A hidden progress layout and a cleared isProcessing flag show that the segmentation
        // finished during setUp's idle.
        assertEquals(View.GONE, activity.findViewById(R.id.activityRemoveBackgroundProgressLayout).getVisibility());
        assertFalse(EraserView.isProcessing);
        // (10, 10) and (300, 300) lie in the white ground outside the red square's 80..240. (100,
        // 100) is red and (160, 160) is blue, so the cut keeps both inner colours.
        assertEquals(0, alpha(10, 10));
        assertEquals(0, alpha(300, 300));
        assertEquals(255, alpha(100, 100));
        assertEquals(255, alpha(160, 160));
        // Drawn, the ground is gone (the tile backdrop shows through) and the square stays.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        float[] corner = {10, 10};
        float[] square = {100, 100};
        view.imageMatrix.mapPoints(corner);
        view.imageMatrix.mapPoints(square);
        // The corner is read from the view's own drawing, so zero alpha means the view painted
        // nothing there.
        assertEquals(0, Color.alpha(shown.getPixel((int) corner[0], (int) corner[1])));
        assertEquals(RED, shown.getPixel((int) square[0], (int) square[1]));
        // The undo label counts the steps that can be undone, one fewer than undoStack holds. Here
        // the cut-out is the one step, sitting above the untouched picture.
        assertEquals("1", text(R.id.textViewUndo));
    }

    @Test
    public void theMenuStripSwitchesToolTitleAndSliders() {
        // Picking a row sets both the view's mode and the activity's currentMenuType, and retitles
        // the shared slider row: Threshold with 25 for auto, Size with 37 for the eraser.
        pick(3);
        assertEquals(MenuType.AUTO, view.mode);
        assertEquals(MenuType.AUTO, activity.currentMenuType);
        assertEquals("Threshold", text(R.id.titleText));
        assertEquals("25", text(R.id.offsetValueText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activityEraseExtendedMenusLayout).getVisibility());
        pick(1);
        assertEquals(MenuType.ERASER, view.mode);
        assertEquals("Size", text(R.id.titleText));
        assertEquals("37", text(R.id.offsetValueText));
        // The moving tool hides the extended menu and disables the size slider.
        pick(4);
        assertEquals(MenuType.MOVING, view.mode);
        assertEquals(View.GONE, activity.findViewById(R.id.activityEraseExtendedMenusLayout).getVisibility());
        assertFalse(activity.findViewById(R.id.activityEraseSIzeSeekBar).isEnabled());
    }

    @Test
    public void eraseAndRepairByFingerWithTheSliders() {
        pick(1);
        // Size 0 puts pointerDistance at 0, so touch() adds no offset and the finger is the
        // cursor. The offset slider's 20 becomes eraseWidth as it stands.
        slide(R.id.activityEraseSIzeSeekBar, 0);
        slide(R.id.activityEraseOFfSetSeekBar, 20);
        assertEquals(0, EraserView.pointerDistance);
        assertEquals(20, view.eraseWidth);
        assertEquals("0", text(R.id.sizeValueText));
        assertEquals("20", text(R.id.offsetValueText));
        // A tap that does not move erases nothing and records no step.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(255, alpha(100, 100));
        // The stack still holds only the picture and the cut-out.
        assertEquals(2, view.undoStack.size());
        stroke(120, 90, 230);
        // The stroke runs along y 120, so with width 20 it spans about 110 to 130. That leaves y
        // 140 in the same column untouched.
        assertEquals(0, alpha(160, 120));
        // Only the 20 px wide stroke goes.
        assertEquals(255, alpha(160, 140));
        pick(2);
        assertEquals(MenuType.REPAIR, view.mode);
        // The same path in repair mode brings back the red that the eraser removed.
        stroke(120, 90, 230);
        assertEquals(255, alpha(160, 120));
    }

    @Test
    public void theMagicToolRestoresNothingTheEraserTookBeforeIt() {
        pick(1);
        slide(R.id.activityEraseSIzeSeekBar, 0);
        // This stroke along y 160 crosses the blue square, which spans 144..176, and erases column
        // 160 down to y 168.
        stroke(160, 130, 190);
        assertEquals(0, alpha(160, 168));
        // Magic on the red just below: the erased blue differs from red, yet stays erased.
        view.mode = MenuType.MAGIC;
        touch(MotionEvent.ACTION_DOWN, 160, 185);
        touch(MotionEvent.ACTION_UP, 160, 185);
        assertEquals(0, alpha(160, 168));
    }

    @Test
    public void positionPansWithOneFingerAndZoomsWithTwo() {
        pick(4);
        float[] before = new float[9];
        view.imageMatrix.getValues(before);
        // In the moving tool, raw view coordinates go straight in. The finger moves by (30, 50),
        // and so do the matrix's translation entries at indices 2 and 5.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 130, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 130, 150, 0));
        float[] after = new float[9];
        view.imageMatrix.getValues(after);
        assertEquals(before[2] + 30, after[2], 0.01);
        assertEquals(before[5] + 50, after[5], 0.01);

        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        // A second finger goes down at pointer index 1. Both fingers sit at y 200, 100 pixels
        // apart.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        // Spread to 200 apart, twice the starting distance, the scale entry at index 0 reaches 2.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 50, 250));
        view.imageMatrix.getValues(after);
        assertEquals(2, after[0], 0.01);
        // The pinch is held at 4.5 times.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 1000));
        view.imageMatrix.getValues(after);
        assertEquals(4.5, after[0], 0.01);
    }

    private static MotionEvent twoFingers(int action, float x0, float x1) {
        // Pointer ids 0 and 1 keep the two fingers distinct across events; only their x differs
        // between calls.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            props[i].id = i;
            coords[i].y = 200;
        }
        coords[0].x = x0;
        coords[1].x = x1;
        // Two pointers, no meta or button state, precision 1, and device, edge flags, source and
        // flags all 0.
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void undoAndRedoStepThroughTheMaskHistory() {
        pick(1);
        slide(R.id.activityEraseSIzeSeekBar, 0);
        stroke(120, 90, 230);
        // Picture, cut-out and this stroke are on the stack, so two steps can be undone.
        assertEquals("2", text(R.id.textViewUndo));
        ImageView undo = activity.findViewById(R.id.activityRemoveBackgroundUndo);
        ImageView redo = activity.findViewById(R.id.activityRemoveBackgroundRedo);
        int active = activity.getColor(R.color.colorUndoRedoActive);
        int inactive = activity.getColor(R.color.colorUndoRedoUnActive);
        // The redo button is tinted inactive while there is nothing to redo. PorterDuffColorFilter
        // compares by colour and mode, so a freshly built filter can be matched.
        assertEquals(new PorterDuffColorFilter(inactive, PorterDuff.Mode.SRC_ATOP), redo.getColorFilter());

        undo.performClick();
        assertEquals(255, alpha(160, 120));
        assertEquals("1", text(R.id.textViewUndo));
        assertEquals("1", text(R.id.textViewRedo));
        assertEquals(new PorterDuffColorFilter(active, PorterDuff.Mode.SRC_ATOP), redo.getColorFilter());
        // A second undo goes back past the cut-out, so even the ground is opaque again and nothing
        // is left to undo.
        undo.performClick();
        // Before the cut-out: the whole picture.
        assertEquals(255, alpha(10, 10));
        assertEquals(View.GONE, activity.findViewById(R.id.textViewUndo).getVisibility());
        assertEquals(new PorterDuffColorFilter(inactive, PorterDuff.Mode.SRC_ATOP), undo.getColorFilter());

        // Two redos replay the cut-out and then the stroke.
        redo.performClick();
        redo.performClick();
        assertEquals(0, alpha(160, 120));
        assertEquals(View.GONE, activity.findViewById(R.id.textViewRedo).getVisibility());
    }

    @Test
    public void theBackdropButtonTogglesTileAndBlack() {
        View backdrop = activity.findViewById(R.id.mainLayout);
        ImageView button = activity.findViewById(R.id.colorButton);
        // Each click switches the backdrop behind the view between black and the bgtile drawable,
        // and swaps the button's icon along with it, starting from the tile.
        button.performClick();
        assertEquals(Color.BLACK, ((ColorDrawable) backdrop.getBackground()).getColor());
        assertEquals(R.drawable.tilelight, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(R.drawable.bgtile, shadowOf(backdrop.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.tiledark, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void closeAsksFirstCancelStaysConfirmLeaves() {
        activity.findViewById(R.id.activityRemoveBackgroundCloseButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.cancelButton).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(activity.isFinishing());

        // A preview is put in place first, so the null check after confirming proves the screen
        // cleared it.
        BitmapHolder.previewBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Back goes through the same confirmation sheet as the close button.
        activity.getOnBackPressedDispatcher().onBackPressed();
        sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.confirmButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(BitmapHolder.previewBitmap);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextSavesTheWatermarkedCutOutAndOpensAddBackground() throws Exception {
        // Registering the provider under the media authority lets the screen's MediaStore writes
        // succeed inside the test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Past the screen's 800 ms guard against double taps.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.activityRemoveBackgroundNextButton).performClick();
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBackgroundActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        File saved = view.cacheFile;
        // The file goes into a BG_Remover folder under the name BitmapHolder.fileName. Its size is
        // the mask's 320, not the picture's 200, so (100, 100) is red in mask terms.
        assertEquals("BG_Remover", saved.getParentFile().getName());
        assertEquals(BitmapHolder.fileName + ".png", saved.getName());
        byte[] bytes = Files.readAllBytes(saved.toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(320, png.getWidth());
        assertEquals(0, Color.alpha(png.getPixel(300, 10)));
        assertEquals(RED, png.getPixel(100, 100));
        // The watermark, 250 x 50 at the bottom left, covers the cut-away ground.
        assertTrue(Color.alpha(png.getPixel(20, 300)) > 0);
        // The cut-out also stays in BitmapHolder.bitmap at mask size.
        assertEquals(320, BitmapHolder.bitmap.getWidth());
    }

    /** A media store whose files cannot be written, as when the storage is full. */
    public static class FullMediaStore extends MediaStoreProvider {
        /**
         * Every attempt to open a media entry fails here, so nothing can be written.
         */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            throw new FileNotFoundException("No space left on device");
        }
    }

    @Test
    public void aCutOutThatCannotBeWrittenStaysOnTheScreenAndLeavesNoEntry() {
        Robolectric.setupContentProvider(FullMediaStore.class, "media");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.activityRemoveBackgroundNextButton).performClick();
        shadowOf(getMainLooper()).idle();
        // A failed save starts nothing, hides the progress layout again and shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.activityRemoveBackgroundProgressLayout).getVisibility());
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
        // File.list returns null when the folder does not exist, so either no folder or an empty
        // one passes.
        String[] left = new File(Environment.getExternalStorageDirectory(), "Pictures/BG_Remover").list();
        assertTrue(left == null || left.length == 0);
    }

    @Test
    public void aPurchasedUsersCutOutIsSavedWithoutTheWatermark() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // A purchase is recorded before Next is tapped, so the save runs for a paying user.
        new PurchaseHandler(activity).savePurchaseState(new f_2(0, ""), List.of(new Purchase("{\"purchaseState\":1}")));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.activityRemoveBackgroundNextButton).performClick();
        shadowOf(getMainLooper()).idle();
        byte[] bytes = Files.readAllBytes(view.cacheFile.toPath());
        // (20, 300) is ground that the watermark covered in the unpaid save, so zero alpha here
        // means no watermark was drawn.
        assertEquals(0, Color.alpha(BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(20, 300)));
    }

    @Test
    public void autoClearsOnlyColoursCloserThanTheThresholdTheSliderSets() {
        pick(3);
        // The default threshold, 25 on the slider, is 13 per channel: dark red (30 off) stays.
        assertEquals(13, view.threshold);
        // Touching (100, 100) picks red and clears the red of the square.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(0, alpha(100, 100));
        assertEquals(255, alpha(208, 208));
        // Touching a colour already cleared changes nothing, but still records a step.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(255, alpha(208, 208));
        // Two starting entries plus two auto touches make four.
        assertEquals(4, view.undoStack.size());
        // Releasing the size slider forces the pass with the threshold as it is now.
        slide(R.id.activityEraseOFfSetSeekBar, 100);
        assertEquals(53, view.threshold);
        assertEquals("100", text(R.id.offsetValueText));
        SeekBar size = activity.findViewById(R.id.activityEraseSIzeSeekBar);
        // A real down and up on the bar are what reach the slider's release callback; setProgress
        // alone does not.
        size.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, size.getWidth() / 4f, size.getHeight() / 2f, 0));
        size.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, size.getWidth() / 4f, size.getHeight() / 2f, 0));
        shadowOf(getMainLooper()).idle();
        // Dark red, 30 off red, now falls inside 53 and clears. Blue, 170 off in two channels,
        // stays, and the pass adds one step.
        assertEquals(0, alpha(208, 208));
        assertEquals(255, alpha(160, 160));
        assertEquals(5, view.undoStack.size());
    }

    @Test
    public void historyKeepsTwentyStepsAndANewStepDropsTheRedoSteps() {
        pick(1);
        slide(R.id.activityEraseSIzeSeekBar, 0);
        for (int i = 0; i < 22; i++) {
            // Each stroke crosses x 90..110 at a new y from 82 up to 229, inside the red square.
            stroke(82 + 7 * i, 90, 110);
        }
        // 22 strokes on top of the 2 starting entries would make 24. The history is held at 20,
        // and the undo label shows 19.
        assertEquals(20, view.undoStack.size());
        // undoLabels and undoFlags run alongside undoStack and are trimmed with it.
        assertEquals(20, view.undoLabels.size());
        assertEquals("19", text(R.id.textViewUndo));
        activity.findViewById(R.id.activityRemoveBackgroundUndo).performClick();
        activity.findViewById(R.id.activityRemoveBackgroundUndo).performClick();
        assertEquals("2", text(R.id.textViewRedo));
        // A new stroke after two undos drops both redo steps, so the redo label disappears.
        stroke(230, 90, 110);
        assertEquals(18, view.undoStack.size());
        assertEquals(18, view.undoFlags.size());
        assertEquals(View.GONE, activity.findViewById(R.id.textViewRedo).getVisibility());
    }
}
