package app.broker.onboarding;

import app.callbacks2.CallbackDispatcher;
import app.dispatch.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import f3.l_2;
import f3.q_2;
import g3.k_2;
import java.util.Map;
import xd.j_2;
import xd.r_2;

/**
 * Headers come from owner.clientSession, read when the request runs. The session must stay set on
 * the fragment until the response is handled, since x() reads it again.
 */
public final class HeadersStringRequestC extends k_2 {
    public final BrokerBankDetailsFragment owner;

    @Override
    public final Map<String, String> r() {
        UserSession userSession = owner.clientSession;
        j_2.c(userSession);
        return AppUtils.getRequestHeaders(owner.N0(), userSession);
    }

    @Override
    public final q_2<String> x(
            l_2 networkResponse)
    {
        UserSession userSession = owner.clientSession;
        j_2.c(userSession);
        // Cookies are processed before super.x parses the body.
        AppUtils.processAuthCookies(userSession, networkResponse, owner.N0());
        return super.x(networkResponse);
    }

    public HeadersStringRequestC(
            r_2 objectRef,
            BrokerBankDetailsFragment brokerBankDetailsFragment,
            CallbackDispatcher dispatcher,
            ResponseDispatcher responseDispatcher
    ) {
        super(0, (String) objectRef.n, dispatcher, responseDispatcher);
        this.owner = brokerBankDetailsFragment;
    }
}
