package app.callbacks;

import android.app.Activity;

import java.util.Map;

import app.network.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * Request with 0 as its first argument. The URL is read from objectRef.n once, at construction, so
 * later changes to objectRef do not reach it.
 */
public final class AuthenticatedRequest2 extends g3.k_2 {
    public final ApiFormScreen this$0;

    @Override
    public final Map<String, String> r() {
        final UserSession userSession = this.this$0.userSession;
        xd.j_2.c(userSession);
        final Activity hostActivity = this.this$0.hostActivity;
        xd.j_2.c(hostActivity);
        return (Map<String, String>)AppUtils.getRequestHeaders(hostActivity, userSession);
    }

    /**
     * Auth cookies are processed against the session and host activity before the superclass
     * handles the response.
     */
    @Override
    public final f3.q_2<String> x(final f3.l_2 networkResponse) {
        final UserSession userSession = this.this$0.userSession;
        xd.j_2.c(userSession);
        final Activity hostActivity = this.this$0.hostActivity;
        xd.j_2.c(hostActivity);
        AppUtils.processAuthCookies(userSession, networkResponse, hostActivity);
        return super.x(networkResponse);
    }

    public AuthenticatedRequest2(final xd.r_2 objectRef, final ApiFormScreen this$0, final ResponseCallback responseCallback, final ErrorDispatcher errorDispatcher) {
        super(0, (String)objectRef.n, responseCallback, errorDispatcher);
        this.this$0 = this$0;
    }
}
