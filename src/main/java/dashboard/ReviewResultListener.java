/*
 * Called when the review request finishes; on success it launches the review flow on the dashboard
 * with the returned ReviewInfo.
 */
package dashboard;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;

/** Review flow request of the rate prompt: once it is ready, the in-app review is shown. */
public final class ReviewResultListener implements OnCompleteListener<ReviewInfo> {
    public final DashboardActivity activity;

    public ReviewResultListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // On failure nothing is shown, and getResult, which would throw for a failed task, is
        // never reached.
        if (task.isSuccessful()) {
            this.activity.getReviewManager().launchReviewFlow(this.activity, task.getResult());
        }
    }
}
