/*
 * Handles taps on dashboard views, with kind choosing the action. The actions are: an ad for the
 * toolbar tag, the gallery picker sheet (or a permission request first), ItemStore opened with a
 * source tag, or a debounced ad for the recent-files button. A picker tap that has to ask for
 * permission sets openPickerOnGrant, so ActivityResultHandler can open the sheet once the grant
 * comes back.
 */
package app.dashboard;

import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.gallery.picker.GalleryBottomSheet;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import common.PrefHelper;
import compat.PermissionHelper;
import store.ItemStore;

    public final class DashboardClickListener
        implements View.OnClickListener {
        /**
         * Values 0, 1 and 2 select their own branch; any other value selects the debounced
         * recent-files branch.
         */
        public final int kind;
        public final DashboardActivity activity;

        public DashboardClickListener(DashboardActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            switch (this.kind) {
                case 0: {
                    this.activity.showAd("toolbarInclude");
                    return;
                }
                case 1: {
                    int sdk = Build.VERSION.SDK_INT;
                    boolean granted;
                    if (sdk >= 33) {
                        // 0 is PackageManager.PERMISSION_GRANTED. From API 33 only
                        // READ_MEDIA_IMAGES is checked; below that, both READ and
                        // WRITE_EXTERNAL_STORAGE must be granted.
                        granted = PermissionHelper.checkPermission(this.activity, "android.permission.READ_MEDIA_IMAGES") == 0;
                    } else {
                        int read = PermissionHelper.checkPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE");
                        int write = PermissionHelper.checkPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                        granted = read == 0 && write == 0;
                    }
                    if (granted) {
                        // The static flag stops a second sheet from being added while one is
                        // already showing.
                        if (!DashboardActivity.isPickerSheetShown) {
                            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                            DashboardActivity.isPickerSheetShown = true;
                            GalleryBottomSheet sheet = new GalleryBottomSheet();
                            sheet.U(fragmentManager, sheet.Z);
                        }
                        return;
                    }
                    // Set before launching, so the grant callback knows this request came from a
                    // picker tap.
                    this.activity.openPickerOnGrant = true;
                    if (sdk >= 33) {
                        String[] permissions = {"android.permission.READ_MEDIA_IMAGES",
                                "android.permission.WRITE_EXTERNAL_STORAGE"};
                        // The result map reports each requested permission, but the
                        // result-handling code acts only on the READ_MEDIA_IMAGES entry.
                        this.activity.mediaPermissionLauncher.launch(permissions);
                    } else {
                        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"};
                        // Below API 33 the result is read only for its READ_EXTERNAL_STORAGE
                        // entry.
                        this.activity.storagePermissionLauncher.launch(permissions);
                    }
                    return;
                }
                case 2: {
                    PrefHelper callback = this.activity.getAppSettings();
                    // The tap does nothing until appSettings has been set.
                    if (callback != null) {
                        ItemStore.openWithSource(this.activity, "Dash_toolbar", callback);
                    }
                    return;
                }
                default: {
                    // Ignore taps that follow the previous one within 800 ms
                    if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 800L) {
                        // lastClickTime moves only on accepted taps. Example: with it at 1000 ms,
                        // taps at 1500 and 1900 give gaps of 500 (ignored) and 900 (shown, and
                        // 1900 becomes the new mark).
                        this.activity.lastClickTime = SystemClock.elapsedRealtime();
                        this.activity.showAd("recentFileBtn");
                    }
                    return;
                }
            }
        }
    }
