package app.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import lorvabex.client.activity.ClientActivity;

/**
 * The review request finished: with its ReviewInfo the in-app review flow starts
 * (ClickListenerDispatcher case 3, the "thumbs up" sheet).
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final ClientActivity activity;

    public ReviewCompleteListener(ClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful() && !activity.isFinishing()) {
            activity.reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }
}
