package broker.callbacks;

/**
 * Task failure listener that drops the exception without taking any action.
 */
public final class NullExceptionListener implements com.google.android.gms.tasks.OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
    }
}
