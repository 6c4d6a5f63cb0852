/*
 * POST JSON request for LoginActivity whose headers come from the activity's session and whose raw
 * response reaches AppUtils.processAuthCookies before normal JSON parsing.
 */
package app.callback;

import com.android.volley.Request;
import lorvabex.activity.LoginActivity;

import java.util.Map;

import org.json.JSONObject;

import app.util.AppUtils;

public final class LoginJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public final LoginActivity activity;

    public LoginJsonRequest(LoginActivity activity, String url, JSONObject jsonRequest, SuccessResponseListener listener, LoginSuccessListener errorListener) {
        // Sent as a POST. Headers include the FCM entry taken from the
        // session.
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are rebuilt from activity.session on each call, so the current session values
        // are used.
        return AppUtils.getHeadersWithFcm(activity.session);
    }

    @Override
    public com.android.volley.Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        // Called before super parses the body, so the raw response is handed over even when the
        // body later fails JSON parsing.
        AppUtils.processAuthCookies(activity.session, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
