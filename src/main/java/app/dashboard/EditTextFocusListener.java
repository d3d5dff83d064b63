/*
 * Brings the soft keyboard up whenever the watched view gains focus. It first sets the dialog
 * window's input mode, then asks the input method manager to show the keyboard for that view.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Opens the keyboard again each time the rename field of a dialog gains focus. */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final Dialog dialog;

    /**
     * editText and kind are not stored; the focused view arrives through onFocusChange instead.
     */
    public EditTextFocusListener(Dialog dialog, EditText editText, int kind) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing, so the keyboard is never hidden here.
        if (hasFocus) {
            Window window = this.dialog.getWindow();
            // With no window the mode step is skipped, but showSoftInput still runs.
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
