/*
 * Handles request errors for an ApiFormScreenSecond: it closes the shared progress indicator and,
 * while the screen is active, hands the error to the common Volley error handler together with the
 * screen's session and activity.
 */
package app.callbacks;

import android.app.Activity;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

public final class RequestErrorListener implements Response.ErrorListener {
    public final int type;
    public final ApiFormScreenSecond owner;
    public RequestErrorListener(ApiFormScreenSecond owner, int type) {
        this.type = type;
        this.owner = owner;
    }
    // Every request type is handled the same way.
    @Override
    public void onErrorResponse(VolleyError error) {
        ProgressHelper.dismiss();
        if (owner.isActiveScreen()) {
            // Each checkNotNull throws a NullPointerException on null, so a missing error, session
            // or activity stops the call before the handler runs.
            Intrinsics.checkNotNull(error);
            UserSession session = owner.userSession;
            Intrinsics.checkNotNull(session);
            Activity activity = owner.hostActivity;
            Intrinsics.checkNotNull(activity);
            AppUtils.handleVolleyError(error, session, activity, "");
        }
    }
}
