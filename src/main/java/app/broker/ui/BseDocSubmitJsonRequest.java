/*
 * Sends a JSON POST for the document submission screen. Its headers are built from the activity's
 * session, and each response's headers are handed to that session before Volley parses the body.
 * Success goes to the callback given to the constructor and errors go to the dispatcher given to
 * it.
 */
package app.broker.ui;

import android.content.Context;

import app.callback2.ResponseDispatcher;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.response.DispatchingCallback;

import app.util.AppUtils;
import app.util.UserSession;

public final class BseDocSubmitJsonRequest extends JsonObjectRequest {

    public final BrokerBse_DocSubmitActivity activity;

    public BseDocSubmitJsonRequest(String str, BrokerBse_DocSubmitActivity brokerBse_DocSubmitActivity, JSONObject jSONObject, DispatchingCallback dispatchingCallback, ResponseDispatcher requestErrorHandler) {
        // Method 1 is Volley's Request.Method.POST, and the JSON object becomes the request body.
        super(1, str, jSONObject, dispatchingCallback, requestErrorHandler);
        this.activity = brokerBse_DocSubmitActivity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The session is read from the activity on every call, so requireNonNull throws if it is
        // null when Volley asks for headers.
        UserSession userSession = this.activity.userSession;
        Objects.requireNonNull(userSession);
        return AppUtils.getHeaders(this.activity, userSession);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = this.activity.userSession;
        Objects.requireNonNull(userSession);
        // The application context is passed to the header handling rather than the activity
        // itself.
        Context applicationContext = this.activity.getApplicationContext();
        // Response headers reach the session before super.parseNetworkResponse parses the body, so they are processed
        // even if parsing then fails.
        AppUtils.handleResponseHeaders(userSession, response, applicationContext);
        return super.parseNetworkResponse(response);
    }
}
