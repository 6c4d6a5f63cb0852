/*
 * Issues a GET string request for the document submission screen. Its headers come from the
 * activity's session, and its response headers are passed to that session before the body is
 * parsed. Results go to the listener given to the constructor and errors to the callback
 * dispatcher given with it.
 */
package app.broker.ui;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;

import java.util.Map;
import java.util.Objects;

import app.callbacks2.CallbackDispatcher;

import app.response.ListenerHandler;

import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Ref;

/**
 * The URL comes from objectRef.element, which must hold a String or the cast fails at construction.
 */
public final class DocSubmitStringRequest extends StringRequest {

    /**
     * Source of both the session and the application context used by the two overrides.
     */
    public final BrokerBse_DocSubmitActivity activity;

    public DocSubmitStringRequest(Ref.ObjectRef objectRef, BrokerBse_DocSubmitActivity brokerBse_DocSubmitActivity, ListenerHandler listenerHandler, CallbackDispatcher callbackDispatcher) {
        // Method 0 is Volley's Request.Method.GET, and the URL is read from the reference once, at
        // construction.
        super(0, (String) objectRef.element, listenerHandler, callbackDispatcher);
        this.activity = brokerBse_DocSubmitActivity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The session is read from the activity each time, so a null session makes requireNonNull
        // throw when Volley builds the headers.
        UserSession userSession = this.activity.userSession;
        Objects.requireNonNull(userSession);
        return AppUtils.getHeaders(this.activity, userSession);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.activity.userSession;
        Objects.requireNonNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        // Response headers are handled with the application context before super.parseNetworkResponse parses the
        // body.
        AppUtils.handleResponseHeaders(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
