/*
 * Handles buttons in a BottomSheetDialog on the add-background screen, with the constructor's
 * argument order choosing the action. Built as (dialog, activity), it resets the editing state
 * held in static fields, deletes the temporary file in the background and leaves through the
 * interstitial ad flow. Built as (activity, dialog), it clears the shared bitmap and restarts at
 * DashboardActivity in a new task. The dialog is dismissed in both cases.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import app.signals.MainLayoutBinding;
import holder.BitmapHolder;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.InterstitialAdLoader;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Only ever 0 or 1, set by whichever constructor ran.
     */
    public final int mode;
    public final AddBackgroundActivity activity;
    public final BottomSheetDialog dialog;

    public DialogClickListener(AddBackgroundActivity activity, BottomSheetDialog dialog) {
        mode = 1;
        this.activity = activity;
        this.dialog = dialog;
    }

    public DialogClickListener(BottomSheetDialog dialog, AddBackgroundActivity activity) {
        mode = 0;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String savedPath;

        switch (mode){
            case 0, 1 -> {
                if(mode == 0){
                    // Discard the current work, then leave through the interstitial flow
                    BottomSheetDialog dialogA = dialog;
                    savedPath = AddBackgroundActivity.savedPath;
                    AddBackgroundActivity addBgAct = activity;
                    Intrinsics.checkNotNullParameter(dialogA, "$dialog");
                    Intrinsics.checkNotNullParameter(addBgAct, "this$0");
                    // The delete runs on the IO dispatcher in GlobalScope, so it is not cancelled
                    // with the activity and may finish after the code below; it reads
                    // DashboardActivity.currentTag only when it runs.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteTempFileCoroutine(2, null));
                    // These fields are static and outlive the activity, so the bitmaps, mask, URI,
                    // path and flags are reset here.
                    AddBackgroundActivity.cachedBitmap = null;
                    BitmapHolder.bitmap = null;
                    AddBackgroundActivity.pendingBitmap = null;
                    BitmapHolder.maskBitmap = null;
                    AddBackgroundActivity.cachedUri = null;
                    AddBackgroundActivity.savedPath = "";
                    AddBackgroundActivity.isProcessing = false;
                    AddBackgroundActivity.pendingName = "";
                    // The dialog is closed before the binding check, so an unset binding throws
                    // only after the state is reset and the dialog is gone.
                    dialogA.dismiss();

                    MainLayoutBinding binding = addBgAct.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout adLayout = (RelativeLayout) binding.primaryPanel;
                    Intrinsics.checkNotNullExpressionValue(adLayout, "AdLayout");
                    InterstitialAdLoader.showAdWithCounter(addBgAct, adLayout, addBgAct, "backPress");
                }else {
                    savedPath = AddBackgroundActivity.savedPath;
                    AddBackgroundActivity addBgAct = activity;
                    BottomSheetDialog dialogB = dialog;
                    Intrinsics.checkNotNullParameter(addBgAct, "this$0");
                    Intrinsics.checkNotNullParameter(dialogB, "$dialog");
                    BitmapHolder.bitmap = null;
                    Intent homeIntent = new Intent(addBgAct, DashboardActivity.class);
                    // 0x10008000 is FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK,
                    // so DashboardActivity starts as the root of a fresh task.
                    homeIntent.setFlags(0x10008000);
                    addBgAct.startActivity(homeIntent);
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity.
                    addBgAct.finishAffinity();
                    dialogB.dismiss();
                }
            }
        }
    }
}
