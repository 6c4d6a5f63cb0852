package refresh;

/**
 * Pull-to-refresh hook of the app's screens: app.callback2.RouterListener is registered as a
 * {@link Listener} and reloads the screen of its kind when a refresh is asked for.
 */
public final class RefreshHandler {
    private RefreshHandler() {
    }

    /** Receives a refresh request. */
    public interface Listener {
        void onRefresh();
    }
}
