/*
 * Inflates dialog_options and looks up its confirm and cancel views once, so callers use the
 * fields instead of searching the view tree again.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

/** View binding of dialog_options, the erase screen's leave-confirmation sheet. */
public final class DialogOptionsBinding {
    public final View root;
    public final View confirmButton;
    public final View cancelButton;

    private DialogOptionsBinding(View root) {
        this.root = root;
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
    }

    public static DialogOptionsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped, and root stays unattached
        // until the caller adds it somewhere.
        return new DialogOptionsBinding(inflater.inflate(R.layout.dialog_options, null, false));
    }
}
