package app.dashboard;

/**
 * The action rows whose clicks ClickForwarder forwards; they report to an ActionCallback.
 */
public final class ActionAdapter {
    private ActionAdapter() {
    }

    /** Receives the action rows' clicks. */
    public interface ActionCallback {
    }
}
