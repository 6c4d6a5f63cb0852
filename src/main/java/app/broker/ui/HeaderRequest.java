package app.broker.ui;

import f3.l_2;
import f3.q_2;

import g3.k_2;

import java.util.Map;
import java.util.Objects;

import app.response.DispatchingCallback;
import app.response.ResponseCallback2;

import app.util.AppUtils;
import app.util.UserSession;

import xd.r_2;

/**
 * The URL comes from objectRef.n, which must hold a String or the cast fails at construction.
 */
public final class HeaderRequest extends k_2 {

    public final BrokerNomineeFragment owner;

    public HeaderRequest(r_2 objectRef, BrokerNomineeFragment owner, ResponseCallback2 responseCallback2, DispatchingCallback dispatchingCallback) {
        super(0, (String) objectRef.n, responseCallback2, dispatchingCallback);
        this.owner = owner;
    }

    @Override
    public Map<String, String> r() {
        UserSession userSession = this.owner.userSession;
        // A null session fails here with NullPointerException before any headers are built.
        Objects.requireNonNull(userSession);
        return AppUtils.getHeaders(this.owner.N0(), userSession);
    }

    @Override
    public q_2<String> x(l_2 response) {
        UserSession userSession = this.owner.userSession;
        Objects.requireNonNull(userSession);
        // Response headers go to the session before super parses the body.
        AppUtils.handleResponseHeaders(userSession, response, this.owner.N0());
        return super.x(response);
    }
}
