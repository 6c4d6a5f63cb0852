package app.dashboard;

import android.content.Context;

import app.util.UserSession;

/**
 * The session and context a dashboard request reports its errors with (app.callbacks2
 * CallbackDispatcher case 18).
 */
public final class DashboardCallback {
    public final UserSession session;
    public final Context context;

    public DashboardCallback(Context context) {
        this.context = context;
        this.session = UserSession.getInstance(context);
    }
}
