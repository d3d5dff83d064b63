/*
 * Handles results for the recent-files screen after a launched activity returns, for a rename
 * (action 0) or a delete (any other code). On RESULT_OK it changes the file on disk, removes the
 * old path from the MediaStore files table, updates the ItemStore list at the activity's position,
 * refreshes the adapter and sets ActivitySplash.recentFilesChanged to true to signal the change.
 * The activity's file, originalFile and position fields must be set before the result arrives.
 */
package app.tasks;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ShowRecentActivity;

import java.io.File;

import files.FileItem;
import p1.FileListAdapter;
import store.ItemStore;
import w5.m_2;

public final class ShowRecentResultListener<O> implements ActivityResultCallback<O> {
    public final int action;
    public final ShowRecentActivity activity;

    public ShowRecentResultListener(ShowRecentActivity showRecentActivity, int value) {
        this.action = value;
        this.activity = showRecentActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(O p0) {
        switch(this.action) {
            case 0:
                ActivityResult renameResult = (ActivityResult) p0;
                int i = ShowRecentActivity.DEFAULT_INDEX;
                // -1 is Activity.RESULT_OK; a cancelled or null result skips to the final log
                // line.
                if (renameResult != null && renameResult.getResultCode() == -1) {
                    if (this.activity.file != null) {
                        File file = this.activity.originalFile;
                        // The rename itself runs inside this condition, as
                        // originalFile.renameTo(file); with a null originalFile no move is
                        // attempted.
                        if (m_2.a(file != null ? Boolean.valueOf(file.renameTo(this.activity.file)) : null, true)) {
                            Log.d("1234", "onActivityResult: yes rename");
                            String str = DashboardActivity.currentTag;
                            FileItem fileItem = (FileItem) ItemStore.getItems().get(this.activity.position);
                            File file2 = this.activity.file;
                            // The entry at position takes the new file's name and path so the list
                            // shows the renamed file.
                            fileItem.name = String.valueOf(file2 != null ? file2.getName() : null);
                            FileItem fileItem2 = (FileItem) ItemStore.getItems().get(this.activity.position);
                            File file3 = this.activity.file;
                            fileItem2.path = String.valueOf(file3 != null ? file3.getPath() : null);
                            File file4 = this.activity.originalFile;
                            File file5 = this.activity.file;
                            ContentResolver applicationContext = this.activity.getApplicationContext().getContentResolver();
                            // The old path's row is deleted by its _data column and a
                            // media-scanner broadcast registers the new file, so the media index
                            // matches the disk.
                            applicationContext.delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file4 != null ? file4.getAbsolutePath() : null});
                            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            mediaScanIntent.setData(Uri.fromFile(file5));
                            this.activity.getApplicationContext().sendBroadcast(mediaScanIntent);
                            Toast.makeText(this.activity, this.activity.getString(R.string.toast_updated), 0).show();
                            FileListAdapter adapter = this.activity.adapter;
                            if (adapter != null) {
                                int i4 = this.activity.position;
                                // Only the single row at position is redrawn, since the list
                                // length is unchanged.
                                adapter.notifyItemRangeChanged(i4, 1, null);
                            }
                            ActivitySplash.recentFilesChanged.setValue(Boolean.TRUE);
                        } else {
                            Log.d("1234", "onActivityResult: no rename");
                        }
                    } else {
                        Log.d("1234", "onActivityResult: no rename");
                    }
                }
                // This line logs on every path, including after a successful rename.
                Log.d("1234", ":onActivityResult no  ");
                return;

            default:
                ActivityResult deleteResult = (ActivityResult) p0;
                int i5 = ShowRecentActivity.DEFAULT_INDEX;
                if (deleteResult != null && deleteResult.getResultCode() == -1) {
                    File file6 = this.activity.file;
                    // The file is deleted from disk first; its MediaStore row and list entry are
                    // removed only when delete() succeeds.
                    if (file6 != null && file6.delete()) {
                        File file7 = this.activity.file;
                        if (file7 != null) {
                            ContentResolver applicationContext2 = this.activity.getApplicationContext().getContentResolver();
                            applicationContext2.delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file7.getAbsolutePath()});
                        }
                        Log.d("1234", "onDeleted: ");
                        String str3 = DashboardActivity.currentTag;
                        // Removing by index shifts later items down, so the whole adapter is
                        // refreshed rather than one row.
                        ItemStore.getItems().remove(this.activity.position);
                        FileListAdapter adapter2 = this.activity.adapter;
                        if (adapter2 != null) {
                            adapter2.notifyDataSetChanged();
                        }
                        ActivitySplash.recentFilesChanged.setValue(Boolean.TRUE);
                    } else {
                        Log.d("1234", "onActivityResult: no delete");
                    }
                }
                Log.d("1234", ":onActivityResult no  ");
                return;
        }
    }
}
