/*
 * A POST (Volley method 1) for ProfileFragment that sends a JSONObject body and parses the reply
 * as JSON. Headers come from the fragment's session and host activity, and each response's cookies
 * go through AppUtils.processAuthCookies before parsing.
 */
package app.clientsearch;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

import app.callback2.RouterListener;
import app.callback2.ResponseDispatcher;

public final class JsonSearchRequest extends JsonObjectRequest {
    public final ProfileFragment fragment;

    @Override
    public Map<String, String> getHeaders() {
        // checkNotNull throws when the fragment has no session or host activity, so the request
        // needs an attached, signed-in fragment.
        UserSession session = this.fragment.userSession;
        Intrinsics.checkNotNull(session);
        Activity activity = this.fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        return AppUtils.getRequestHeaders(activity, session);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        UserSession  session  = this.fragment.userSession;
        Intrinsics.checkNotNull(session);
        Activity     activity = fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        // Cookies are applied first, so the session is updated before the JSON reaches the
        // listener.
        AppUtils.processAuthCookies(session, response, activity);
        return super.parseNetworkResponse(response);
    }

    public JsonSearchRequest(String url, JSONObject body, ProfileFragment fragment, RouterListener listener, Response.ErrorListener errorListener) {
        super(1, url, body, listener, errorListener);
        this.fragment = fragment;
    }
}
