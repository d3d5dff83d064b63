/*
 * Waits on the main thread for InterstitialAdState.ad to load, then dismisses the dialog, passing
 * a new task with the next step each time. Step 0 waits 3000 ms and steps 1 and 2 wait 1500 ms
 * each. Step 3 dismisses whether or not an ad has loaded, so the dialog closes at most 6000 ms
 * after step 0 runs. Any other step shows the dialog instead of dismissing it.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import app.gallery.picker.GalleryBottomSheet;


import util.Checks;

public final class DialogDismissTask implements Runnable {
    public final int step;

    public final Dialog dialog;

    public DialogDismissTask(Dialog dialog, int i) {
        this.step = i;
        this.dialog = dialog;
    }

    // Steps 0-3 wait for an ad to load before dismissing the dialog; any other step shows it.
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.step;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                Dialog dialog2 = dialog;
                Checks.checkNotNullParameter(dialog2, "$dialog");
                if (InterstitialAdState.ad != null) {
                    dialog2.dismiss();
                    return;
                } else {
                    // The first retry waits 3000 ms, twice as long as the later ones.
                    new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissTask(dialog2, 1), 3000);
                    return;
                }
            case 1:
                Dialog dialog3 = dialog;
                Checks.checkNotNullParameter(dialog3, "$dialog");
                if (InterstitialAdState.ad != null) {
                    dialog3.dismiss();
                    return;
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissTask(dialog3, 2), 1500);
                    return;
                }
            case 2:
                Dialog dialog4 = dialog;
                Checks.checkNotNullParameter(dialog4, "$dialog");
                if (InterstitialAdState.ad != null) {
                    dialog4.dismiss();
                    return;
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissTask(dialog4, 3), 1500);
                    return;
                }
            case 3:
                Dialog dialog5 = dialog;
                Checks.checkNotNullParameter(dialog5, "$dialog");
                if (InterstitialAdState.ad != null) {
                    dialog5.dismiss();
                    return;
                } else {
                    // This is the last attempt, so the dialog is dismissed even without an ad and
                    // cannot stay open indefinitely.
                    dialog5.dismiss();
                    return;
                }
            // A negative step or one above 3 lands here.
            default:
                int i2 = GalleryBottomSheet.DEFAULT_MODE;
                Checks.checkNotNullParameter(dialog, "$dialog");
                dialog.show();
                return;
        }
    }
}
