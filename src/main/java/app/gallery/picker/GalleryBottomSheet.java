/*
 * Shows a bottom-sheet grid for choosing a source image: a camera tile, a gallery tile, three
 * bundled samples, then one cell per image row in the media store, newest-modified first. The
 * grid's adapter gets an ItemPickHandler built around this sheet. checkPurchaseAndPick and
 * onDismissed turn an action name into one of three steps: launching the gallery picker, capturing
 * to a new FileProvider file, or handing a Uri straight to the crop screen. The three launchers
 * are tied to PickResultCallback instances when the sheet is constructed. Several later methods
 * rely on the activity field set in onAttach.
 */
package app.gallery.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentHostCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.DialogDismissTask;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.DismissCallback;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdState;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.copper.CropImageActivity;
import common.AnalyticsHelper;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import util.Checks;

import contract.MediaContract;
import contract.PermissionsContract;

import binding.ThreeViewBinding;

import crop.CropOptions;

import app.dashboard.ActionClickListener;
import app.dashboard.DismissDialogListener;

import events.ItemPickHandler;

import app.permission.PermissionDialogType;

import recycler.MenuAdapter;

import sheet.BaseBottomSheet;

/**
 * Acts as its own DismissCallback, so onDismissed is both the direct dispatcher used by
 * checkPurchaseAndPick and the method run through that interface.
 */
public final class GalleryBottomSheet extends BaseBottomSheet implements DismissCallback {

    public static final int DEFAULT_MODE = 0;

    /**
     * Set in onAttach from the host context; several methods below check it and throw an
     * uninitialized-property error instead of continuing without it.
     */
    public Activity activity;
    /**
     * Holds the inflated views only between x and onDestroyView; showPermissionDialog fails its
     * not-null check if called outside that window.
     */
    public ThreeViewBinding binding;
    public GalleryAdapter galleryItemAdapter;
    /**
     * Must be set before onDismissed runs the SAMPLE or ACTUAL action; both branches throw while
     * it is null.
     */
    public GalleryItem selectedItem;

    public final ActivityResultLauncher<String> galleryLauncher;
    public final ActivityResultLauncher<Uri>    cameraLauncher;
    public final ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Content Uri of the file most recently created for a camera capture, the same Uri the camera
     * launcher is started with.
     */
    public Uri captureUri;

    /**
     * Each launcher is paired with a PickResultCallback tagged 0 (gallery), 1 (camera) or 2
     * (permissions), and with a contract matching what its launch takes: a MIME type string, a
     * target Uri, or a permission array.
     */
    public GalleryBottomSheet() {
        galleryLauncher = K(new PickResultCallback(this, 0), new MediaContract(0));
        cameraLauncher = K(new PickResultCallback(this, 1), new MediaContract(1));
        permissionLauncher = K(new PickResultCallback(this, 2), new PermissionsContract());
    }

    /**
     * The cast assumes the host is an Activity; any other Context fails here with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        Checks.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.activity = (Activity)context;
    }

    /**
     * Inflates the sheet layout and requires three child views. id always holds the view being
     * looked up, so when a lookup returns null the exception names exactly that missing view.
     */
    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.db_bottomsheet, container, false);
        int id = R.id.db_selectImage_recyclerView;
        RecyclerView recyclerView = (RecyclerView)u3_2.b(inflate, R.id.db_selectImage_recyclerView);
        if (recyclerView != null) {
            id = R.id.db_selectTV;
            TextView textView = (TextView)u3_2.b(inflate, R.id.db_selectTV);
            if (textView != null) {
                id = R.id.txtSelectPhotoLayout;
                RelativeLayout relativeLayout = (RelativeLayout)u3_2.b(inflate, R.id.txtSelectPhotoLayout);
                if (relativeLayout != null) {
                    binding = new ThreeViewBinding((RelativeLayout)inflate, (RelativeLayout)inflate, recyclerView, textView, relativeLayout, 1);
                    RelativeLayout root = binding.getRoot();
                    Checks.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dropping the binding here keeps no views alive after the view is destroyed; code that reads
     * binding afterwards finds null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Runs once the view exists: it logs a screen event, builds the full item list and attaches it
     * to a four-column grid.
     */
    @Override
    public final void H(View view) {
        Checks.checkNotNullParameter(view, "view");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        
        AnalyticsHelper.logEvent(activity, "Gallery_bottom_sheet");

        // Fixed entries are added first, so the camera and gallery tiles always take the first two
        // cells and the samples the next three. The samples are numbered 1 to 3, matching the ids
        // onDismissed checks.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new GalleryItem(0, "", GalleryItemType.CAMERA, R.drawable.ic_camera));
        arrayList.add(new GalleryItem(0, "", GalleryItemType.GALLERY, R.drawable.gallery));
        arrayList.add(new GalleryItem(1, "", GalleryItemType.SAMPLE, R.drawable.sampleone));
        arrayList.add(new GalleryItem(2, "", GalleryItemType.SAMPLE, R.drawable.sampletwo));
        arrayList.add(new GalleryItem(3, "", GalleryItemType.SAMPLE, R.drawable.samplethree));

        // Only the file path and row id are requested; the path is what an ACTUAL item later opens
        // as a File.
        String[] projection = new String[]{
               "_data",
               "_id"
        };

        Activity activity = this.activity;
        if (activity == null) {
            Checks.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        // Sorting by date_modified descending puts the newest-modified photo right after the fixed
        // entries; managedQuery leaves the cursor's lifecycle to the activity.
        Cursor cursor = activity.managedQuery(
                android.provider.MediaStore.Images.Media.getContentUri("external"),
                projection,
                null,
                null,
                "date_modified DESC"
        );

        // Each row becomes one ACTUAL item holding its path, so 10 device images give a grid of 5
        // + 10 = 15 cells.
        for (int i = 0; i < cursor.getCount(); i++) {
           cursor.moveToPosition(i);
           String path = cursor.getString(
                   cursor.getColumnIndex("_data")
           );
           Checks.checkNotNullExpressionValue(path, "getString(...)");
           arrayList.add(new GalleryItem(0, path, GalleryItemType.ACTUAL, 1));
        }

        // Tagged 1 and given this sheet, the handler is how the adapter's item taps reach back
        // here.
        ItemPickHandler pickHandler = new ItemPickHandler(1, this);
        galleryItemAdapter = new GalleryAdapter(pickHandler);

        RecyclerView recyclerView = (RecyclerView)binding.d;
        if (this.activity == null) {
            Checks.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 4));
        GalleryAdapter adapter = galleryItemAdapter;
        if (adapter == null) {
            Checks.throwUninitializedPropertyAccessException("galleryItemAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        MenuAdapter menuAdapter = galleryItemAdapter;
        if (menuAdapter == null) {
            Checks.throwUninitializedPropertyAccessException("galleryItemAdapter");
            throw null;
        }
        // Items are supplied after the adapter is attached to the grid.
        menuAdapter.setItems(arrayList);
    }

    /**
     * Reads APP_PURCHASED_PREFS from BG_PREFS before running the action. Every branch calls
     * onDismissed with the same action, whether the app is purchased or not and whether an
     * interstitial is loaded or not, so the outcome is the same in each case.
     */
    public final void checkPurchaseAndPick(final String action) {
        SharedPreferences prefs = activity.getSharedPreferences("BG_PREFS", 0);
        if (prefs != null) {
            prefs.edit();
        }
        Checks.checkNotNull(prefs);
        final boolean bool = prefs.getBoolean("APP_PURCHASED_PREFS", false);
        if (bool) {
            onDismissed(action);
            return;
        }
        if (InterstitialAdState.ad != null) {
            onDismissed(action);
        } else {
            onDismissed(action);
        }
    }

    /**
     * Opens the system app-details settings screen for this package. The sheet must still be
     * attached, otherwise an IllegalStateException naming the sheet is thrown.
     */
    public static final void openAppSettings(GalleryBottomSheet sheet) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", sheet.activity.getPackageName(), sheet.Z));

        Context host = sheet.getContext();
        if (host == null) {
            throw new IllegalStateException("Fragment " + sheet + " not attached to Activity");
        }
        host.startActivity(intent, null);
    }

    /**
     * Builds a permission dialog that shows message. The allow button's listener carries type and
     * the sheet. The sheet's binding must be alive, because a task is posted on its root view.
     */
    public static final void showPermissionDialog(GalleryBottomSheet sheet, final String message, final PermissionDialogType type) {
        Dialog dialog = new Dialog(sheet.activity);
        // Feature 1 is Window.FEATURE_NO_TITLE, so no title bar appears above the custom layout.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);

        View view = LayoutInflater.from(sheet.activity).inflate(R.layout.permission_dialog, null, false);

        // As in x, id follows the lookup in progress, so a missing view is reported by its
        // resource name.
        int id = R.id.per_allowBtn;
        CardView per_allowBtn = (CardView)u3_2.b(view, R.id.per_allowBtn);

        if (per_allowBtn != null) {
            id = R.id.per_deniedBtn;
            TextView per_deniedBtn = (TextView)u3_2.b(view, R.id.per_deniedBtn);

            if (per_deniedBtn != null) {
                id = R.id.permissionText1;
                TextView permissionText1 = (TextView)u3_2.b(view, R.id.permissionText1);

                if (permissionText1 != null) {
                    id = R.id.permissionText2;
                    TextView permissionText2 = (TextView)u3_2.b(view, R.id.permissionText2);

                    if (permissionText2 != null) {
                        RelativeLayout relativeLayout = (RelativeLayout)view;
                        dialog.setContentView(relativeLayout);
                        Window window = dialog.getWindow();
                        Checks.checkNotNull(window);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the
                        // full width and is only as tall as its content; the transparent
                        // ColorDrawable removes the default window background.
                        window.setLayout(-1, -2);
                        ColorDrawable colorDrawable = new ColorDrawable(0);
                        window.setBackgroundDrawable(colorDrawable);
                        permissionText2.setText(message);

                        ThreeViewBinding fragBinding = sheet.binding;
                        Checks.checkNotNull(fragBinding);
                        // Posting runs the DialogDismissTask on the root view's message queue
                        // after this method returns, not immediately.
                        fragBinding.getRoot().post(new DialogDismissTask(dialog, 4));

                        // The allow button gets the dialog, the permission type and the sheet; the
                        // denied button gets only the dialog.
                        per_allowBtn.setOnClickListener(new ActionClickListener(dialog, type, sheet, 3));
                        per_deniedBtn.setOnClickListener(new DismissDialogListener(dialog, 4));
                        return;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Closes the sheet's dialog, then starts CropImageActivity with request code 203, bundling the
     * source Uri and a CropOptions under CROP_IMAGE_EXTRA_BUNDLE. The activity, not the fragment,
     * starts it, so the result goes to the activity's onActivityResult. Any exception is only
     * logged, and no crop starts.
     */
    public final void startCrop(Uri uri) {
        try {
            Dialog localDialog = getDialog();
            if (localDialog != null) {
                localDialog.dismiss();
            }
            CropOptions options = new CropOptions();
            options.validate();
            options.validate();
            Intent intent = new Intent();
            intent.setClass(activity, CropImageActivity.class);
            Bundle extras = new Bundle();
            extras.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
            extras.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", extras);
            activity.startActivityForResult(intent, 203);
        } catch (Exception e) {
            Log.d("1234", "validateImageUriAndProceed:exception " + e.getMessage());
        }
    }

    @Override
    public void onDismissed(String type) {
        try {
            Checks.checkNotNullParameter(type, "type");
            Uri uri = null;
            switch (type) {
                case "GALLERY":
                    galleryLauncher.launch("image/*");
                    return;

                case "SAMPLE":
                    GalleryItem item = selectedItem;
                    if (item == null) {
                        Checks.throwUninitializedPropertyAccessException("itemCheck");
                        throw null;
                    }
                    selectedItem = item;
                    try {
                        // Ids 1 to 3 map to android.resource Uris for the three bundled drawables;
                        // id 2, for example, yields the sampletwo Uri. Any other id leaves uri
                        // null, and the branch returns without cropping.
                        if (item.id == 1) {
                            uri = Uri.parse("android.resource://com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg/drawable/sampleone");
                        } else if (item.id == 2) {
                            uri = Uri.parse("android.resource://com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg/drawable/sampletwo");
                        } else if (item.id == 3) {
                            uri = Uri.parse("android.resource://com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg/drawable/samplethree");
                        }
                        if (uri != null) {
                            startCrop(uri);
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }

                case "ACTUAL":
                    GalleryItem selected = selectedItem;
                    if (selected == null) {
                        Checks.throwUninitializedPropertyAccessException("itemCheck");
                        throw null;
                    }
                    // url holds the media-store path read in H, so it is opened as a plain file
                    // Uri.
                    String url = selected.url;
                    File file = new File(url);
                    Uri actualUri = Uri.fromFile(file);
                    Checks.checkNotNullExpressionValue(actualUri, "fromFile(...)");
                    startCrop(actualUri);
                    return;

                case "captureImage":
                    Context activityRef = activity;
                    if (activityRef == null) {
                        Checks.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // Locale.US keeps the timestamp in ASCII digits on any device locale.
                    // createTempFile inserts its own unique part between the prefix and .jpg, so
                    // two captures in the same second still get separate files.
                    String pattern = "yyyyMMdd_HHmmss";
                    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
                    String timeStamp = sdf.format(new Date());
                    Checks.checkNotNullExpressionValue(timeStamp, "format(...)");
                    // The file goes in the app's external Pictures directory. If that storage is
                    // unavailable, getExternalFilesDir returns null and createTempFile falls back
                    // to the default temp directory.
                    File storageDir = activityRef.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File imageFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
                    Checks.checkNotNullExpressionValue(imageFile.getAbsolutePath(), "getAbsolutePath(...)");
                    Activity act = activity;
                    if (act == null) {
                        Checks.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    Context appContext = activity;
                    if (appContext == null) {
                        Checks.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // The authority is the package name plus .fileprovider and must match a
                    // declared provider; otherwise getUriForFile throws IllegalArgumentException.
                    uri = FileProvider.getUriForFile(act,
                            appContext.getPackageName() + ".fileprovider",
                            imageFile
                    );
                    // The Uri is kept on the sheet before the camera is launched with it.
                    captureUri = uri;
                    cameraLauncher.launch(uri);
                    return;

                default:
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Apart from normal dismissal, clears the shared DashboardActivity.isPickerSheetShown flag and
     * logs its new value.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Checks.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        DashboardActivity.isPickerSheetShown = false;
        Log.d("checking_data_bottom", "onDismiss: " + DashboardActivity.isPickerSheetShown);
    }

    // Rethrows checked exceptions (such as from createTempFile) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
