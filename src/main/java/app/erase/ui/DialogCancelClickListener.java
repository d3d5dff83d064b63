/*
 * Cancels a bottom-sheet dialog when a view is clicked. The type given at construction only picks
 * which branch runs, and both branches check the dialog for null and cancel it.
 */
package app.erase.ui;

import android.view.View;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final int type;

    public DialogCancelClickListener(BottomSheetDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        // Type 0 takes the first branch; any other value, negative ones included, takes the
        // default branch.
        switch (type) {
            case 0:
                // RemoveBackgroundActivity: dialog cancel listener
                int flag = RemoveBackgroundActivity.DEFAULT_FLAG;
                // Throws before cancel is reached if the dialog passed in was null.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
                break;

            default:
                // AddBackgroundActivity: dialog cancel listener
                String label = AddBackgroundActivity.LABEL;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.cancel();
                break;
        }
    }
}
