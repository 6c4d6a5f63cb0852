package app.api;

import android.content.Context;

import app.util.UserSession;

/**
 * Request helper bound to a context and the session whose host and cookies its requests use.
 */
public class ApiRequest {
    public final Context context;
    public final UserSession session;

    public ApiRequest(Context context, UserSession session) {
        this.context = context;
        this.session = session;
    }
}
