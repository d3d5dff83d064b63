/*
 * Handles the confirmed delete for either screen. It builds a File from the item's path, stores it
 * and the list index on the owning activity, then starts the delete through the activity's result
 * path; the fields are set first because that path acts on them when the result arrives. From API
 * 30 the handler runs later, from the launcher's callback; below that it runs synchronously inside
 * onClick.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ShowRecentActivity;

import java.io.File;
import java.util.ArrayList;

import common.BaseActivity;
import app.tasks.ShowRecentResultListener;
import files.FileItem;

/**
 * Delete button of the delete confirmation. Kind 0 is the dashboard, any other kind the recent
 * screen. The target and its index are kept on the activity; from API 30 the MediaStore delete
 * request asks the user and the activity's result handler deletes on RESULT_OK; below that no
 * request is needed and the handler is given RESULT_OK at once.
 */
public final class DeleteFileListener implements View.OnClickListener {
    public final BaseActivity owner;
    public final int position;
    public final FileItem fileItem;
    public final Dialog dialog;
    /**
     * Picks the owner's concrete type: 0 casts to DashboardActivity, every other value to
     * ShowRecentActivity, so a mismatched owner throws ClassCastException.
     */
    public final int kind;

    public DeleteFileListener(BaseActivity owner, int position, FileItem fileItem, Dialog dialog, int kind) {
        this.owner = owner;
        this.position = position;
        this.fileItem = fileItem;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only the path string is used; nothing checks that the file exists.
        File file = new File(this.fileItem.path);
        switch (this.kind) {
            case 0: {
                DashboardActivity activity = (DashboardActivity) this.owner;
                activity.bgFolder = file;
                activity.selectedIndex = this.position;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The media id comes from the absolute path; the user's answer reaches the
                    // launcher's registered callback.
                    activity.fileLauncher.launch(deleteRequest(activity, activity.getMediaIdByPath(activity, file.getAbsolutePath())));
                } else {
                    // Without a system prompt the handler is called directly with a synthetic
                    // RESULT_OK and no data Intent.
                    new ActivityResultHandler<>(activity, 3).onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
                }
                break;
            }
            default: {
                ShowRecentActivity activity = (ShowRecentActivity) this.owner;
                activity.file = file;
                activity.position = this.position;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.deleteRequestLauncher.launch(deleteRequest(activity, activity.getMediaIdByPath(activity, file.getAbsolutePath())));
                } else {
                    // Same direct call for the recent screen, through its own result listener.
                    new ShowRecentResultListener<>(activity, 1).onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
                }
                break;
            }
        }
        // Runs after either branch, so on the direct path the handler has already run when the
        // dialog closes.
        this.dialog.dismiss();
    }

    /**
     * Builds a one-item delete request in the external images collection, so the id must belong to
     * an image row; createDeleteRequest exists only from API 30, which both callers check.
     */
    private static IntentSenderRequest deleteRequest(BaseActivity activity, long mediaId) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), mediaId));
        PendingIntent request = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
        return new IntentSenderRequest.Builder(request.getIntentSender()).build();
    }
}
