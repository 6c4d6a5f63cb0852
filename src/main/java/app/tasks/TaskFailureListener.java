package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A Play task (the review request) failed: nothing is shown, the screen stays as it is.
 */
public final class TaskFailureListener implements OnFailureListener {
    public final int kind;

    public TaskFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
    }
}
