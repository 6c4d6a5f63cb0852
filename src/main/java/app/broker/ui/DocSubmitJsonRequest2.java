package app.broker.ui;

import android.content.Context;

import dispatch.ResponseDispatcher;

import f3.l_2;
import f3.q_2;

import g3.g_2;

import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.callbacks2.RequestCallback;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Same header handling as DocSubmitJsonRequest, built with RequestCallback and ResponseDispatcher
 * instead.
 */
public final class DocSubmitJsonRequest2 extends g_2 {

    public final BrokerBse_DocSubmitActivity activity;

    public DocSubmitJsonRequest2(String str, BrokerBse_DocSubmitActivity brokerBse_DocSubmitActivity, JSONObject jSONObject, RequestCallback requestCallback, ResponseDispatcher responseDispatcher) {
        super(1, str, jSONObject, requestCallback, responseDispatcher);
        this.activity = brokerBse_DocSubmitActivity;
    }

    @Override
    public Map<String, String> r() {
        UserSession userSession = this.activity.userSession;
        // A null session fails here with NullPointerException.
        Objects.requireNonNull(userSession);
        return AppUtils.getHeaders(this.activity, userSession);
    }

    @Override
    public q_2<JSONObject> x(l_2 response) {
        UserSession userSession = this.activity.userSession;
        Objects.requireNonNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        // Response headers are applied with the application context before super.x parses the
        // body.
        AppUtils.handleResponseHeaders(userSession, response, applicationContext);
        return super.x(response);
    }
}
