/*
 * Confirms the rename dialog: it reads the new base name and rejects a blank, unchanged or
 * already-listed name with a toast. Otherwise it renames the item's file on disk within the same
 * folder. On success it writes the new name and path into the ItemStore entries at position and at
 * the looked-up index, then redraws the row. When the direct rename fails on API 30 and above, it
 * launches a MediaStore write request instead, after storing the old and new File on the activity
 * so the result callback can retry the move. Kind 0 works on a DashboardActivity and any other
 * kind on a ShowRecentActivity; the two differ in field names, launcher and scan calls.
 */
package app.dashboard;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ShowRecentActivity;

import java.io.File;
import java.util.ArrayList;

import p1.FileListAdapter;
import common.BaseActivity;
import files.FileUtils;
import files.FileItem;
import store.ItemStore;
import text.StringUtils;

    public final class RenameFileListener
        implements View.OnClickListener {
        /**
         * 0 selects the DashboardActivity branch and anything else the ShowRecentActivity branch.
         * owner must be of the matching type or the cast throws.
         */
        public final int kind;
        public final EditText renameEditText;
        /**
         * The current base name, compared with the typed text to detect an unchanged name.
         */
        public final String fileOldName;
        public final Dialog dialog;
        public final BaseActivity owner;
        /**
         * Used only for the duplicate check. The renamed file's own suffix comes from
         * FileUtils.getExtension on the existing file.
         */
        public final String fileExtension;
        /**
         * The caller's position of fileItem. It picks the first entry updated and the only row
         * redrawn.
         */
        public final int position;
        public final FileItem fileItem;

        public RenameFileListener(EditText editText, String oldName, Dialog dialog, BaseActivity owner, String ext, int pos, FileItem fileItem, int kind) {
            this.kind = kind;
            this.renameEditText = editText;
            this.fileOldName = oldName;
            this.dialog = dialog;
            this.owner = owner;
            this.fileExtension = ext;
            this.position = pos;
            this.fileItem = fileItem;
        }

        @Override
        public final void onClick(View view) {
            switch (this.kind) {
                case 0: {
                    DashboardActivity activity = (DashboardActivity) this.owner;
                    String newName = this.renameEditText.getText().toString();
                    // Blank input leaves the dialog open with just the insert toast, so the user
                    // can type again.
                    if (!StringUtils.isBlank(newName)) {
                        if (!StringUtils.equalsText(this.fileOldName, newName)) {
                            // Example: input beach with fileExtension png gives beach.png. Any
                            // list entry already named beach.png closes the dialog before any file
                            // is touched.
                            String newNameExt = newName + "." + this.fileExtension;
                            ArrayList items = ItemStore.getItems();
                            int n = items.size();
                            for (int i = 0; i < n; i++) {
                                if (StringUtils.equalsText(((FileItem) items.get(i)).name, newNameExt)) {
                                    this.dialog.dismiss();
                                    Toast.makeText(activity, activity.getString(R.string.toast_diffName), 0).show();
                                    return;
                                }
                            }
                            // selectedIndex comes from looking up fileItem in the list, while
                            // position comes from the caller; both entries receive the new name
                            // and path below.
                            activity.selectedIndex = ItemStore.getItems().indexOf(this.fileItem);
                            File oldBg = new File(this.fileItem.path);
                            // The new file stays in the old file's parent folder and keeps its
                            // current suffix: /dir/photo.png with input beach becomes /dir/beach
                            // plus the dot and getExtension's result.
                            File newBgFolder = new File(oldBg.getParentFile(), newName + "." + FileUtils.getExtension(oldBg));
                            // Stored before the rename is attempted, because the write-request
                            // result later reads bgFolder as the target and tempFile as the source
                            // when it retries the move.
                            activity.bgFolder = newBgFolder;
                            activity.tempFile = oldBg;
                            // A missing source skips the rename and both scans, and ends with the
                            // long not-exist toast.
                            if (oldBg.exists()) {
                                // renameTo reports failure by returning false rather than
                                // throwing. On API 30 and above that leads to the write-request
                                // branch; below API 30 a failure changes nothing except the scans.
                                if (oldBg.renameTo(newBgFolder)) {
                                    FileItem fileItem = (FileItem) ItemStore.getItems().get(this.position);
                                    fileItem.name = newName + "." + FileUtils.getExtension(oldBg);
                                    FileItem fileItem2 = (FileItem) ItemStore.getItems().get(this.position);
                                    String string = newBgFolder.getAbsolutePath();
                                    fileItem2.path = string;
                                    // Repeats the update at selectedIndex. When it equals
                                    // position, this rewrites the same entry with the same values.
                                    FileItem fileItem3 = (FileItem) ItemStore.getItems().get(activity.selectedIndex);
                                    fileItem3.name = newName + "." + FileUtils.getExtension(oldBg);
                                    FileItem fileItem4 = (FileItem) ItemStore.getItems().get(activity.selectedIndex);
                                    String string2 = newBgFolder.getAbsolutePath();
                                    fileItem4.path = string2;
                                    FileListAdapter fileListAdapter = activity.fileAdapter;
                                    if (fileListAdapter != null) {
                                        // Only the row at position is redrawn, even if
                                        // selectedIndex points at a different row.
                                        fileListAdapter.notifyItemRangeChanged(this.position, 1, null);
                                    }
                                    Toast.makeText(activity, activity.getString(R.string.toast_updated), 0).show();
                                } else if (Build.VERSION.SDK_INT >= 30) {
                                    // Without direct write access, ask the user through a MediaStore write request
                                    ArrayList<Uri> uriList = new ArrayList<>();
                                    String string = oldBg.getAbsolutePath();
                                    // A null id from getMediaIdByPath leaves uriList empty, and
                                    // the request is still built from that list.
                                    Number number = string != null ? activity.getMediaIdByPath(activity, string) : null;
                                    Uri uri = null;
                                    if (number != null) {
                                        long mediaId = number.longValue();
                                        Uri contentUri = MediaStore.Images.Media.getContentUri("external");
                                        uri = ContentUris.withAppendedId(contentUri, mediaId);
                                    }
                                    if (uri != null) {
                                        uriList.add(uri);
                                    }
                                    // createWriteRequest exists only from API 30, hence the SDK
                                    // guard. The consent screen's result reaches the callback
                                    // registered for cameraLauncher.
                                    PendingIntent createWriteRequest = MediaStore.createWriteRequest(activity.getContentResolver(), uriList);
                                    IntentSender intentSender = createWriteRequest.getIntentSender();
                                    IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                                    activity.cameraLauncher.launch(request);
                                }
                                // Runs whether the rename succeeded, failed or is waiting on
                                // consent, asking the media scanner to re-read both the old and
                                // the new path.
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.fromFile(oldBg));
                                activity.sendBroadcast(intent);
                                Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent2.setData(Uri.fromFile(newBgFolder));
                                activity.sendBroadcast(intent2);
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.toast_notExist), 1).show();
                            }
                            // The dialog closes on every path past the unchanged-name check,
                            // including the not-exist case.
                            this.dialog.dismiss();
                        } else {
                            this.dialog.dismiss();
                            Toast.makeText(activity, activity.getString(R.string.toast_oldName), 0).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.toast_insert), 0).show();
                    }
                    return;
                }
                default: {
                    ShowRecentActivity activity = (ShowRecentActivity) this.owner;
                    String newName = this.renameEditText.getText().toString();
                    if (!StringUtils.isBlank(newName)) {
                        if (!StringUtils.equalsText(this.fileOldName, newName)) {
                            String newNameExt = newName + "." + this.fileExtension;
                            ArrayList items = ItemStore.getItems();
                            int n = items.size();
                            for (int i = 0; i < n; i++) {
                                if (StringUtils.equalsText(((FileItem) items.get(i)).name, newNameExt)) {
                                    this.dialog.dismiss();
                                    Toast.makeText(activity, activity.getString(R.string.toast_diffName), 0).show();
                                    return;
                                }
                            }
                            // Same flow as kind 0, except it stores into file/originalFile
                            // and launches through writeRequestLauncher.
                            activity.position = ItemStore.getItems().indexOf(this.fileItem);
                            File oldFile = new File(this.fileItem.path);
                            File newFile = new File(oldFile.getParentFile(), newName + "." + FileUtils.getExtension(oldFile));
                            activity.file = newFile;
                            activity.originalFile = oldFile;
                            if (oldFile.exists()) {
                                if (oldFile.renameTo(newFile)) {
                                    FileItem fileItem = (FileItem) ItemStore.getItems().get(this.position);
                                    fileItem.name = newName + "." + FileUtils.getExtension(oldFile);
                                    FileItem fileItem2 = (FileItem) ItemStore.getItems().get(this.position);
                                    String string = newFile.getAbsolutePath();
                                    fileItem2.path = string;
                                    FileItem fileItem3 = (FileItem) ItemStore.getItems().get(activity.position);
                                    fileItem3.name = newName + "." + FileUtils.getExtension(oldFile);
                                    FileItem fileItem4 = (FileItem) ItemStore.getItems().get(activity.position);
                                    String string2 = newFile.getAbsolutePath();
                                    fileItem4.path = string2;
                                    FileListAdapter fileListAdapter = activity.adapter;
                                    if (fileListAdapter != null) {
                                        fileListAdapter.notifyItemRangeChanged(this.position, 1, null);
                                    }
                                    Toast.makeText(activity, activity.getString(R.string.toast_updated), 0).show();
                                    // Only this branch sets recentFilesChanged to TRUE, and only
                                    // after a direct rename; the write-request path leaves it
                                    // alone.
                                    ActivitySplash.recentFilesChanged.setValue(Boolean.TRUE);
                                } else if (Build.VERSION.SDK_INT >= 30) {
                                    // Without direct write access, ask the user through a MediaStore write request
                                    ArrayList<Uri> uriList = new ArrayList<>();
                                    String string = oldFile.getAbsolutePath();
                                    // Same id lookup as kind 0: a null id leaves uriList empty.
                                    Number number = string != null ? activity.getMediaIdByPath(activity, string) : null;
                                    Uri uri = null;
                                    if (number != null) {
                                        long mediaId = number.longValue();
                                        Uri contentUri = MediaStore.Images.Media.getContentUri("external");
                                        uri = ContentUris.withAppendedId(contentUri, mediaId);
                                    }
                                    if (uri != null) {
                                        uriList.add(uri);
                                    }
                                    PendingIntent createWriteRequest = MediaStore.createWriteRequest(activity.getContentResolver(), uriList);
                                    IntentSender intentSender = createWriteRequest.getIntentSender();
                                    IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                                    activity.writeRequestLauncher.launch(request);
                                }
                                // Here the old path goes through the activity's scanMediaFile,
                                // while the new path gets the scan broadcast directly.
                                activity.scanMediaFile(oldFile);
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.fromFile(newFile));
                                activity.sendBroadcast(intent);
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.toast_notExist), 1).show();
                            }
                            this.dialog.dismiss();
                        } else {
                            this.dialog.dismiss();
                            Toast.makeText(activity, activity.getString(R.string.toast_oldName), 0).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.toast_insert), 0).show();
                    }
                    return;
                }
            }
        }
    }
