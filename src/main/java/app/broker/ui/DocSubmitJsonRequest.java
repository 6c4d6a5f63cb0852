package app.broker.ui;

import android.content.Context;

import callback.RequestErrorHandler;

import f3.l_2;
import f3.q_2;

import g3.g_2;

import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.response.DispatchingCallback;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Headers are built with the activity itself, but response headers are handled with the
 * application context.
 */
public final class DocSubmitJsonRequest extends g_2 {

    public final BrokerBse_DocSubmitActivity activity;

    public DocSubmitJsonRequest(String str, BrokerBse_DocSubmitActivity brokerBse_DocSubmitActivity, JSONObject jSONObject, DispatchingCallback dispatchingCallback, RequestErrorHandler requestErrorHandler) {
        super(1, str, jSONObject, dispatchingCallback, requestErrorHandler);
        this.activity = brokerBse_DocSubmitActivity;
    }

    @Override
    public Map<String, String> r() {
        UserSession userSession = this.activity.userSession;
        // A null session fails here with NullPointerException instead of inside AppUtils.
        Objects.requireNonNull(userSession);
        return AppUtils.getHeaders(this.activity, userSession);
    }

    @Override
    public q_2<JSONObject> x(l_2 response) {
        UserSession userSession = this.activity.userSession;
        Objects.requireNonNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        // Response headers reach the session before super.x parses the body, so they are processed
        // even if parsing then fails.
        AppUtils.handleResponseHeaders(userSession, response, applicationContext);
        return super.x(response);
    }
}
