package app.callbacks;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

import app.broker.ui.JsonListener;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * JSON request with 1 as its first argument and a JSON body. Headers come from the screen's
 * session and host activity.
 */
public final class OrderJsonRequest extends g3.g_2 {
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
     * Cookies are processed against the session and host activity before the superclass parses the
     * response.
     */
    @Override
    public final f3.q_2<JSONObject> x(final f3.l_2 networkResponse) {
        final UserSession userSession = this.this$0.userSession;
        xd.j_2.c(userSession);
        final Activity hostActivity = this.this$0.hostActivity;
        xd.j_2.c(hostActivity);
        AppUtils.processAuthCookies(userSession, networkResponse, hostActivity);
        return super.x(networkResponse);
    }

    public OrderJsonRequest(final String s, final JSONObject jsonObject, final ApiFormScreenSecond this$0, final JsonListener jsonListener, final OrderRequestErrorListener errorListener) {
        super(1, s, jsonObject, jsonListener, errorListener);
        this.this$0 = this$0;
    }
}
