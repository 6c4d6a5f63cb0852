/*
 * Volley GET request (method 0) for the document submission activity. Its URL is the element of a
 * Kotlin ObjectRef, and its response and error go to the two given callbacks. Each send takes its
 * headers from the activity's session, and each response goes through the session's cookie
 * handling before the body is decoded as a string.
 */
package app.broker.ui;

import android.content.Context;

import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;

import java.util.Map;
import java.util.Objects;

import app.response.DispatchingCallback;
import app.response.ResponseCallback2;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * GET request of the document submission screen that sends the session headers and stores the returned cookies.
 */
public final class DocSubmitRequest extends StringRequest {
    /**
     * Source of the session and the context. Both are read when Volley calls the overrides, not
     * when the request is built.
     */
    public final BrokerBse_DocSubmitActivity activity;

    public DocSubmitRequest(ObjectRef url, BrokerBse_DocSubmitActivity brokerBse_DocSubmitActivity, ResponseCallback2 responseCallback2, DispatchingCallback dispatchingCallback) {
        super(0, (String) url.element, responseCallback2, dispatchingCallback);
        this.activity = brokerBse_DocSubmitActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession session = this.activity.session;
        // The activity's session must be set before the request runs; a null session throws
        // NullPointerException from this override.
        Objects.requireNonNull(session);
        return AppUtils.getRequestHeaders(this.activity, session);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession session = this.activity.session;
        Objects.requireNonNull(session);
        Context applicationContext = this.activity.getApplicationContext();
        // Cookies reach the session before the superclass decodes the body.
        AppUtils.processAuthCookies(session, response, applicationContext);
        return super.parseNetworkResponse(response);
    }
}
