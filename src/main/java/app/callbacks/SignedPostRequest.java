package app.callbacks;

import android.app.Activity;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Request with 0 as its first argument. The URL is read from objectRef.n once, at construction.
 */
public final class SignedPostRequest extends g3.k_2 {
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
     * Cookie processing uses N0() as the activity, not hostActivity as r() does, and runs before
     * the superclass handles the response.
     */
    @Override
    public final f3.q_2<String> x(final f3.l_2 networkResponse) {
        final UserSession userSession = this.this$0.userSession;
        xd.j_2.c(userSession);
        AppUtils.processAuthCookies(userSession, networkResponse, this.this$0.N0());
        return super.x(networkResponse);
    }

    public SignedPostRequest(final xd.r_2 objectRef, final ApiFormScreen this$0, final ApiFormStringListener stringListener, final ApiFormStringErrorListener errorListener) {
        super(0, (String)objectRef.n, stringListener, errorListener);
        this.this$0 = this$0;
    }
}
