/*
 * Posts a JSON body for an ApiFormScreenSecond, attaching its session headers. Each reply runs
 * through the session's cookie handling before the superclass parses the JSON. Success goes to a
 * JsonListener and failure to the given error listener.
 */
package app.callbacks;

import com.android.volley.Request;
import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

import app.broker.ui.JsonListener;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * POST JSON request with a JSON body. Headers come from the screen's
 * session and host activity.
 */
public final class OrderJsonRequest extends JsonObjectRequest {
    public final ApiFormScreenSecond screen;

    /**
     * Intrinsics.checkNotNull throws a NullPointerException if the screen's session or host
     * activity is null, so the request fails rather than going out without headers.
     */
    @Override
    public final Map<String, String> getHeaders() {
        final UserSession userSession = this.screen.userSession;
        Intrinsics.checkNotNull(userSession);
        final Activity hostActivity = this.screen.hostActivity;
        Intrinsics.checkNotNull(hostActivity);
        return (Map<String, String>)AppUtils.getRequestHeaders(hostActivity, userSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(final NetworkResponse networkResponse) {
        final UserSession userSession = this.screen.userSession;
        Intrinsics.checkNotNull(userSession);
        final Activity hostActivity = this.screen.hostActivity;
        Intrinsics.checkNotNull(hostActivity);
        // Both values are read again when the reply arrives, and cookies are handled before
        // parsing.
        AppUtils.processAuthCookies(userSession, networkResponse, hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }

    public OrderJsonRequest(final String s, final JSONObject jsonObject, final ApiFormScreenSecond screen, final JsonListener jsonListener, final Response.ErrorListener errorListener) {
        super(Request.Method.POST, s, jsonObject, jsonListener, errorListener);
        this.screen = screen;
    }
}
