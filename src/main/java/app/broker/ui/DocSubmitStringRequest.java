package app.broker.ui;

import android.content.Context;

import f3.l_2;
import f3.q_2;

import g3.k_2;

import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;

import java.util.Map;
import java.util.Objects;

import app.callbacks2.CallbackDispatcher;

import app.response.ListenerHandler;

import app.util.AppUtils;
import app.util.UserSession;

import xd.r_2;

/**
 * The URL comes from objectRef.n, which must hold a String or the cast fails at construction.
 */
public final class DocSubmitStringRequest extends k_2 {

    public final BrokerBse_DocSubmitActivity activity;

    public DocSubmitStringRequest(r_2 objectRef, BrokerBse_DocSubmitActivity brokerBse_DocSubmitActivity, ListenerHandler listenerHandler, CallbackDispatcher callbackDispatcher) {
        super(0, (String) objectRef.n, listenerHandler, callbackDispatcher);
        this.activity = brokerBse_DocSubmitActivity;
    }

    @Override
    public Map<String, String> r() {
        UserSession userSession = this.activity.userSession;
        // A null session fails here with NullPointerException before any headers are built.
        Objects.requireNonNull(userSession);
        return AppUtils.getHeaders(this.activity, userSession);
    }

    @Override
    public q_2<String> x(l_2 networkResponse) {
        UserSession userSession = this.activity.userSession;
        Objects.requireNonNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        // Response headers are handled with the application context before super.x parses the
        // body.
        AppUtils.handleResponseHeaders(userSession, networkResponse, applicationContext);
        return super.x(networkResponse);
    }
}
