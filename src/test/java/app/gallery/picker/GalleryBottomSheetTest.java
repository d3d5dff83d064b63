/*
 * Robolectric tests of the dashboard's picture-picker sheet. setUp clears FileProvider's static
 * cache, registers a media provider, writes two DCIM pictures with different times, starts the
 * dashboard, opens the sheet and lays out its list. Tests tap rows by adapter position and follow
 * the started intents. Each row kind must reach the crop screen with the right uri and record its
 * kind in BitmapHolder.galleryType. Permission tests drive the dialog buttons and feed results
 * back through answerPermission.
 */
package app.gallery.picker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.copper.CropImageActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity;

import com.android.providers.media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.eraser.EraserView;
import holder.BitmapHolder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GalleryBottomSheetTest {
    private static final String PKG = "com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg";
    private final Application app = ApplicationProvider.getApplicationContext();
    private DashboardActivity activity;
    private GalleryBottomSheet sheet;
    private File older;
    private File newer;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots per authority in a static cache: drop the last test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        older = new File(dcim, "a.png");
        newer = new File(dcim, "b.png");
        older.createNewFile();
        newer.createNewFile();
        // Only the order matters: newer gets the larger time, so a newest-first list puts b.png at
        // row 5 and a.png at row 6.
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(2_000_000_000_000L);
        // Both fields are static and can keep values from an earlier test; galleryType starts null
        // so each assertion reflects only its own tap.
        BitmapHolder.galleryType = null;
        DashboardActivity.isPickerSheetShown = false;
        // Granted before launch so the gallery row skips the dialog; one test denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.findViewById(R.id.db_pickImage).performClick();
        shadowOf(getMainLooper()).idle();
        // If no GalleryBottomSheet is found, sheet stays null and setUp fails on requireView.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryBottomSheet) sheet = (GalleryBottomSheet) fragment;
        }
        RecyclerView list = sheet.requireView().findViewById(R.id.db_selectImage_recyclerView);
        // A fixed 1080 by 4000 layout gives all seven rows holders;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private void tap(int position) {
        RecyclerView list = sheet.requireView().findViewById(R.id.db_selectImage_recyclerView);
        // Positions: 0 camera, 1 gallery, 2 to 4 samples, then device pictures.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The next activity the dashboard started; for the crop screen, the picture it was sent. */
    private Intent next(String action) {
        Intent intent;
        // Pops started intents until one matches, by action when it has one, else by component
        // class name; that is how CropImageActivity is found. Skipped intents are consumed. If
        // none matches, the null intent throws and fails the test.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (!action.equals(intent.getAction() != null ? intent.getAction() : intent.getComponent().getClassName()));
        return intent;
    }

    private Uri cropped() {
        // The crop screen gets its source uri as "CROP_IMAGE_EXTRA_SOURCE" inside the
        // "CROP_IMAGE_EXTRA_BUNDLE" bundle extra.
        return next(CropImageActivity.class.getName()).getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_SOURCE");
    }

    private void answerPermission(int grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Replays the last request with one result, 0 for PERMISSION_GRANTED or -1 for
        // PERMISSION_DENIED, so it fits single-permission requests.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsCameraGallerySamplesThenDevicePicturesNewestFirst() {
        List<GalleryItem> rows = sheet.galleryItemAdapter.getCurrentList();
        assertEquals(GalleryItemType.CAMERA, rows.get(0).type);
        assertEquals(GalleryItemType.GALLERY, rows.get(1).type);
        // Sample rows 2, 3 and 4 carry ids 1, 2 and 3.
        for (int i = 2; i < 5; i++) assertEquals(i - 1, rows.get(i).id);
        assertEquals(newer.getAbsolutePath(), rows.get(5).url);
        assertEquals(older.getAbsolutePath(), rows.get(6).url);
        assertEquals(7, rows.size());
    }

    @Test
    public void devicePictureRowCropsItsFile() {
        tap(6);
        assertEquals(Uri.fromFile(older), cropped());
    }

    @Test
    public void galleryRowCropsThePickedPicture() {
        tap(1);
        Intent pick = next(Intent.ACTION_GET_CONTENT);
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, cropped());
        assertEquals(GalleryItemType.GALLERY, BitmapHolder.galleryType);
    }

    @Test
    public void cameraRowCropsThePictureTakenIntoTheFileProviderUri() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(0);
        Intent capture = next(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(PKG + ".fileprovider", output.getAuthority());
        // The result intent is null because the camera writes to EXTRA_OUTPUT, so the sheet must
        // crop the file provider uri it created itself.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(output, cropped());
        assertEquals(GalleryItemType.CAMERA, BitmapHolder.galleryType);
    }

    @Test
    public void sampleRowCropsItsResource() {
        tap(3);
        // Row 3 is the second sample, drawable sampletwo, and records ACTUAL.
        assertEquals(Uri.parse("android.resource://" + PKG + "/drawable/sampletwo"), cropped());
        assertEquals(GalleryItemType.ACTUAL, BitmapHolder.galleryType);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sampleKeepsItsShapeAndLosesItsBackgroundThroughCropAndRemoveBackground() {
        tap(2);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, next(CropImageActivity.class.getName())).setup().visible().get();
        shadowOf(getMainLooper()).idle();
        crop.findViewById(R.id.cropDone).performClick();
        // cropDone makes the crop screen start the remove-background screen. Building that
        // activity and idling produce EraserView.maskBitmap.
        Robolectric.buildActivity(RemoveBackgroundActivity.class, shadowOf(crop).getNextStartedActivity()).setup().visible();
        shadowOf(getMainLooper()).idle();
        Bitmap mask = EraserView.maskBitmap;
        int w = mask.getWidth(), h = mask.getHeight();
        // The center must be opaque and points a tenth in from two corners clear; a 1000 by 800
        // mask checks (500, 400), (100, 80) and (900, 720).
        assertEquals(255, Color.alpha(mask.getPixel(w / 2, h / 2)));
        assertEquals(0, Color.alpha(mask.getPixel(w / 10, h / 10)));
        assertEquals(0, Color.alpha(mask.getPixel(w * 9 / 10, h * 9 / 10)));
    }

    @Test
    public void missingPermissionShowsDialogAndAllowRequestsIt() {
        tap(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.allow_access_to_camera_library), ((TextView) dialog.findViewById(R.id.permissionText2)).getText().toString());
        dialog.findViewById(R.id.per_allowBtn).performClick();
        assertFalse(dialog.isShowing());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Granting on the shadow before answering lets the sheet start the capture intent that
        // next waits for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        answerPermission(0);
        next(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    @Test
    public void galleryPermissionAllowRequestsReadMediaImagesOnApi33() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.per_allowBtn).performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The shadow still reports the permission denied, so the granted result alone must start
        // the picker.
        answerPermission(0);
        next(Intent.ACTION_GET_CONTENT);
    }

    @Test
    public void denyClosesTheDialog() {
        tap(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.per_deniedBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusalOpensAppSettings() {
        tap(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.per_allowBtn).performClick();
        // A denied result must open the app details settings screen, whose data uri has the
        // package name as its scheme-specific part.
        answerPermission(-1);
        Intent settings = next("android.settings.APPLICATION_DETAILS_SETTINGS");
        assertEquals(PKG, settings.getData().getSchemeSpecificPart());
    }
}
