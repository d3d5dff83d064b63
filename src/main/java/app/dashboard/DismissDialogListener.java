package app.dashboard;

import android.app.Dialog;
import android.view.View;

/** Cancel/close buttons of the app's dialogs: closes the dialog. kind tells which button built it. */
public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissDialogListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
