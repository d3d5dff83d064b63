/*
 * Receives results from the dashboard's activity-result launchers and acts on the shared
 * DashboardActivity; kind decides how the result object is read. Kinds 0 and 1 read a map of
 * permission grants. On a grant they open the gallery sheet if a picker tap was waiting and start
 * DashboardDelayCoroutine; on a denial they send the user to the app's settings page. Kind 2 and
 * every other kind read an ActivityResult from a consent screen and then finish a rename or a
 * delete. That work uses the bgFolder, tempFile and selectedIndex values the activity stored
 * before launching, so those fields must be set before the result arrives.
 */
package app.dashboard;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import app.gallery.picker.GalleryBottomSheet;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.util.Map;
import java.util.Set;

import p1.FileListAdapter;
import coroutines.CoroutineScopeHolder;
import files.FileItem;
import store.ItemStore;

    public final class ActivityResultHandler<O>
        implements ActivityResultCallback<O> {
        /**
         * Fixed at construction. The result type O must match it: a Map for 0 and 1, an
         * ActivityResult otherwise, or the cast in onActivityResult throws ClassCastException.
         */
        public final int kind;
        public final DashboardActivity activity;

        public ActivityResultHandler(DashboardActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override
        public final void onActivityResult(O object) {
            switch (this.kind) {
                case 0: {
                    // Keys are permission names and values are Boolean grants. Only the
                    // READ_MEDIA_IMAGES entry is acted on; other permissions in the same request
                    // are skipped.
                    Map map = (Map) object;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if ("android.permission.READ_MEDIA_IMAGES".equals(entry.getKey())) {
                            if ((Boolean) entry.getValue()) {
                                // DashboardClickListener sets openPickerOnGrant when a picker tap
                                // had to ask for permission first. Clearing it here keeps a later
                                // grant from reopening the sheet on its own.
                                if (this.activity.openPickerOnGrant) {
                                    this.activity.openPickerOnGrant = false;
                                    // isPickerSheetShown is static, so the check covers every
                                    // DashboardActivity instance. The flag is raised before the
                                    // sheet is shown so that a second sheet is never added on top.
                                    if (!DashboardActivity.isPickerSheetShown) {
                                        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                                        DashboardActivity.isPickerSheetShown = true;
                                        GalleryBottomSheet sheet = new GalleryBottomSheet();
                                        sheet.U(fragmentManager, sheet.Z);
                                    }
                                }
                                // Runs on every grant, whether or not the sheet was opened.
                                BuildersKt.launch(CoroutineScopeHolder.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardDelayCoroutine(this.activity));
                                // continue moves on to the next map entry, so the settings intent
                                // below is reached only when the grant value is false.
                                continue;
                            }
                            // Permission denied: open the app's settings page
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // A package-scheme URI carrying this app's package name makes the
                            // settings screen open on this app's own details page.
                            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), ""));
                            this.activity.startActivity(intent);
                        }
                    }
                    return;
                }
                // Same handling as kind 0, keyed on READ_EXTERNAL_STORAGE, which
                // DashboardClickListener requests below API 33.
                case 1: {
                    Map map = (Map) object;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if ("android.permission.READ_EXTERNAL_STORAGE".equals(entry.getKey())) {
                            if ((Boolean) entry.getValue()) {
                                if (this.activity.openPickerOnGrant) {
                                    this.activity.openPickerOnGrant = false;
                                    if (!DashboardActivity.isPickerSheetShown) {
                                        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                                        DashboardActivity.isPickerSheetShown = true;
                                        GalleryBottomSheet sheet = new GalleryBottomSheet();
                                        sheet.U(fragmentManager, sheet.Z);
                                    }
                                }
                                BuildersKt.launch(CoroutineScopeHolder.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardDelayCoroutine(this.activity));
                                continue;
                            }
                            // Permission denied: open the app's settings page
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), ""));
                            this.activity.startActivity(intent);
                        }
                    }
                    return;
                }
                case 2: {
                    // Expects the state left by RenameFileListener kind 0 when its direct rename
                    // failed: tempFile holds the old file and bgFolder the target file.
                    ActivityResult result = (ActivityResult) object;
                    // The user allowed the write request, so retry the rename
                    if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                        File file = this.activity.bgFolder;
                        if (file != null) {
                            File file2 = this.activity.tempFile;
                            // renameTo reports failure by returning false. So b is null when no
                            // tempFile is stored and FALSE when the move fails, and only TRUE goes
                            // on.
                            Boolean b = file2 != null ? Boolean.valueOf(file2.renameTo(file)) : null;
                            if (Boolean.TRUE.equals(b)) {
                                // Example: tempFile /dir/old.png and bgFolder /dir/new.png give
                                // the entry at selectedIndex the name new.png and the path
                                // /dir/new.png. selectedIndex must be a valid index into
                                // ItemStore's list.
                                FileItem fileItem = (FileItem) ItemStore.getItems().get(this.activity.selectedIndex);
                                File file3 = this.activity.bgFolder;
                                fileItem.name = String.valueOf(file3 != null ? file3.getName() : null);
                                FileItem fileItem2 = (FileItem) ItemStore.getItems().get(this.activity.selectedIndex);
                                File file4 = this.activity.bgFolder;
                                fileItem2.path = String.valueOf(file4 != null ? file4.getPath() : null);
                                File file5 = this.activity.tempFile;
                                File file6 = this.activity.bgFolder;
                                ContentResolver resolver = this.activity.getApplicationContext().getContentResolver();
                                Uri contentUri = MediaStore.Files.getContentUri("external");
                                String[] stringArray = new String[1];
                                stringArray[0] = file5 != null ? file5.getAbsolutePath() : null;
                                // Removes the MediaStore row still keyed by the old absolute path
                                // in the _data column. The scan broadcast below then asks for the
                                // new file to be indexed.
                                resolver.delete(contentUri, "_data=?", stringArray);
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.fromFile(file6));
                                this.activity.getApplicationContext().sendBroadcast(intent);
                                // 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(this.activity, this.activity.getString(R.string.toast_updated), 0).show();
                                FileListAdapter fileListAdapter = this.activity.fileAdapter;
                                if (fileListAdapter != null) {
                                    int selectedIndex = this.activity.selectedIndex;
                                    // Redraws only the one renamed row.
                                    fileListAdapter.notifyItemRangeChanged(selectedIndex, 1, null);
                                }
                            }
                        }
                    }
                    return;
                }
                default: {
                    // Taken for every kind other than 0, 1 and 2. Deletes the file stored in
                    // bgFolder once the user has allowed it.
                    ActivityResult result = (ActivityResult) object;
                    // The user allowed the request, so delete the file
                    if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                        File file = this.activity.bgFolder;
                        // When bgFolder is null or delete() returns false, nothing changes: the
                        // list, the MediaStore row and the adapter stay as they were.
                        if (file != null && file.delete()) {
                            File deleted = this.activity.bgFolder;
                            if (deleted != null) {
                                ContentResolver resolver = this.activity.getApplicationContext().getContentResolver();
                                // Drops the MediaStore row whose _data column matches the deleted
                                // file's absolute path.
                                resolver.delete(MediaStore.Files.getContentUri("external"), "_data=?",
                                        new String[]{deleted.getAbsolutePath()});
                            }
                            // ArrayList.remove(int) shifts every later item down by one, so the
                            // whole adapter is refreshed rather than one row. selectedIndex must
                            // point at the deleted file's entry.
                            ItemStore.getItems().remove(this.activity.selectedIndex);
                            FileListAdapter fileListAdapter = this.activity.fileAdapter;
                            if (fileListAdapter != null) {
                                fileListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    return;
                }
            }
        }
    }
