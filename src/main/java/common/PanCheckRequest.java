/*
 * Volley POST for the sign-up PAN check. Headers come from the activity's session each time Volley
 * asks for them, and cookies are read from the raw reply before the normal JSON parse hands the
 * result to PanCheckListener or PanCheckErrorListener.
 */
package common;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.util.AppUtils;
import errors.PanCheckErrorListener;
import lorvabex.activity.RegisterActivity;
import responses.PanCheckListener;

/**
 * The PAN check of the sign-up form (POST PAN_CHECK_PATH, {panNo:[pan], selectedUser}), sent with
 * the session's headers; the reply's cookies go into the session.
 */
public final class PanCheckRequest extends JsonObjectRequest {
    public final RegisterActivity activity;

    public PanCheckRequest(String url, JSONObject body, RegisterActivity activity, PanCheckListener listener,
            PanCheckErrorListener errorListener) {
        super(Method.POST, url, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(activity, activity.session);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Cookies are saved first, so they are stored even when the body then fails to parse as
        // JSON.
        AppUtils.processAuthCookies(activity.session, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
