/*
 * Volley POST request with a JSON body for ClientActivity that sends the session's request
 * headers. Before each reply is parsed, AppUtils.processAuthCookies reads it for the session.
 */
package app.dialog;

import com.android.volley.Request;
import app.util.AppUtils;
import lorvabex.client.activity.ClientActivity;

import java.util.Map;

import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public final class ClientJsonRequest extends JsonObjectRequest {
    public final ClientActivity activity;

    public ClientJsonRequest(ClientActivity activity2, String str, JSONObject jSONObject, ClientJsonResponseListener clientJsonResponseListener, ClientErrorListener clientErrorListener) {
        // Replies go to ClientJsonResponseListener, and failures go to ClientErrorListener.
        super(Request.Method.POST, str, jSONObject, clientJsonResponseListener, clientErrorListener);
        this.activity = activity2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(this.activity.getApplicationContext(), this.activity.appSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        // Runs on Volley's network thread before the body becomes a JSONObject, so cookie handling
        // happens even if parsing then fails.
        AppUtils.processAuthCookies(this.activity.appSession, networkResponse, this.activity.getApplicationContext());
        return super.parseNetworkResponse(networkResponse);
    }
}
