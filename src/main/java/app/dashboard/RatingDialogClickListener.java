/*
 * Handles the two buttons of the rating dialog. Kind 0 asks the activity for an in-app review, any
 * other kind has it send a feedback email, and either way the dialog is dismissed only after that
 * call returns.
 */
package app.dashboard;

import android.app.Dialog;
import android.view.View;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;

    public final class RatingDialogClickListener
        implements View.OnClickListener {
        /**
         * 0 selects the review button; any other value selects the feedback button.
         */
        public final int kind;
        public final DashboardActivity activity;
        public final Dialog ratingDialog;

        public RatingDialogClickListener(DashboardActivity activity, Dialog ratingDialog, int kind) {
            this.kind = kind;
            this.activity = activity;
            this.ratingDialog = ratingDialog;
        }

        @Override
        public final void onClick(View view) {
            switch (this.kind) {
                case 0: {
                    this.activity.requestInAppReview();
                    this.ratingDialog.dismiss();
                    return;
                }
                default: {
                    this.activity.sendFeedbackEmail();
                    this.ratingDialog.dismiss();
                    return;
                }
            }
        }
    }
