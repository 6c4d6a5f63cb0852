/*
 * Sends the BSE document submission as a JSON POST, with the host activity's session on both ends
 * of the exchange. getHeaders builds the outgoing headers from that session through AppUtils.
 * parseNetworkResponse passes the reply's headers to the same session before Volley turns the body
 * into a JSONObject. The parsed object then goes to the RequestCallback, and any failure goes to
 * the ResponseDispatcher.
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

import app.callbacks2.RequestCallback;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Same header handling as BseDocSubmitJsonRequest, built with RequestCallback and ResponseDispatcher
 * instead.
 */
public final class NseDocSubmitJsonRequest extends JsonObjectRequest {

    /**
     * The session is read from this activity each time headers are built or a reply is parsed, not
     * once at construction, so a session replaced in the meantime is the one used.
     */
    public final BrokerBse_DocSubmitActivity activity;

    public NseDocSubmitJsonRequest(String str, BrokerBse_DocSubmitActivity brokerBse_DocSubmitActivity, JSONObject jSONObject, RequestCallback requestCallback, ResponseDispatcher responseDispatcher) {
        // Method 1 is Volley's Request.Method.POST. The JSON object is sent as the body,
        // requestCallback is the success listener and responseDispatcher the error listener.
        super(1, str, jSONObject, requestCallback, responseDispatcher);
        this.activity = brokerBse_DocSubmitActivity;
    }

    @Override
    public Map<String, String> getHeaders() {
        UserSession userSession = this.activity.userSession;
        // A null session fails here with NullPointerException.
        Objects.requireNonNull(userSession);
        return AppUtils.getHeaders(this.activity, userSession);
    }

    /**
     * Volley calls this on its network thread, before the result is delivered on the main thread.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = this.activity.userSession;
        Objects.requireNonNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        // Response headers are applied with the application context before super.parseNetworkResponse parses the
        // body.
        AppUtils.handleResponseHeaders(userSession, response, applicationContext);
        return super.parseNetworkResponse(response);
    }
}
