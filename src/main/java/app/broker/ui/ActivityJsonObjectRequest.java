/*
 * Sends a JSON POST request for BseStep2PersonalInfoFragment. The headers come from the fragment's
 * session, and each raw response goes through the session's cookie handling before Volley's
 * standard JSON parse. Both overrides read the fragment's userSession, so it must be set before
 * the request is queued.
 */
package app.broker.ui;

import app.callbacks2.ErrorListener;

import app.response.DispatchingCallback;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ActivityJsonObjectRequest extends JsonObjectRequest {
    /**
     * The fragment whose userSession and context feed the headers and the cookie step. It is kept
     * for as long as the request lives.
     */
    public final BseStep2PersonalInfoFragment activity;

    @Override
    public final Map<String, String> getHeaders() {
        // Volley calls this while it sends the request. A null session fails the check below and
        // throws, which stops the request.
        UserSession userSession = this.activity.userSession;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(this.activity.requireContext(), userSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.activity.userSession;
        Intrinsics.checkNotNull(userSession);
        // Cookies are stored before the body is parsed, so they are kept even when the body then
        // fails to parse as JSON.
        AppUtils.processAuthCookies(userSession, networkResponse, this.activity.requireContext());
        return super.parseNetworkResponse(networkResponse);
    }

    public ActivityJsonObjectRequest(String url, JSONObject requestBody,
            BseStep2PersonalInfoFragment activity,
            DispatchingCallback responseListener,
            ErrorListener errorListener) {
        // Method 1 is Volley's POST, and requestBody is sent as the JSON body.
        super(1, url, requestBody, responseListener, errorListener);
        this.activity = activity;
    }
}
