package app.callbacks;

import android.app.Activity;

import java.util.Map;

import app.network.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * Request with 0 as its first argument. The URL is read from objectRef.n once, at construction.
 */
public final class VersionedRequest extends g3.k_2 {
    public final ApiFormScreenSecond this$0;

    @Override
    public final Map<String, String> r() {
        final UserSession userSession = this.this$0.userSession;
        xd.j_2.c(userSession);
        final Activity hostActivity = this.this$0.hostActivity;
        xd.j_2.c(hostActivity);
        return (Map<String, String>)AppUtils.getRequestHeaders(hostActivity, userSession);
    }

    /**
     * Unlike r(), this passes N0() as the activity for cookie processing rather than hostActivity.
     * Cookies are processed before the superclass handles the response.
     */
    @Override
    public final f3.q_2<String> x(final f3.l_2 networkResponse) {
        final UserSession userSession = this.this$0.userSession;
        xd.j_2.c(userSession);
        AppUtils.processAuthCookies(userSession, networkResponse, this.this$0.N0());
        return super.x(networkResponse);
    }

    public VersionedRequest(final xd.r_2 objectRef, final ApiFormScreenSecond this$0, final ResponseCallback responseCallback, final UnauthorizedCallback unauthorizedCallback) {
        super(0, (String)objectRef.n, responseCallback, unauthorizedCallback);
        this.this$0 = this$0;
    }
}
