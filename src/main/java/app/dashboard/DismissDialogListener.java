/*
 * Shared click listener that only dismisses the dialog it was built with.
 */
package app.dashboard;

import android.app.Dialog;
import android.view.View;

/** Cancel/close buttons of the app's dialogs: closes the dialog (kind, which button built it, changes nothing). */
public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    /**
     * The clicked View is ignored, so one instance can serve several buttons of the same dialog.
     */
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
