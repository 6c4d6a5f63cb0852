package app.broker.onboarding;

import app.callbacks2.CallbackRouter;
import app.response.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;
import f3.l_2;
import f3.q_2;
import g3.k_2;
import java.util.Map;
import xd.j_2;
import xd.r_2;

/**
 * Headers and cookie handling use owner.clientSession as it is when the request runs, not at
 * construction, so the fragment must hold it for the whole request.
 */
public final class HeadersStringRequestAlt extends k_2 {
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
        // processAuthCookies sees each response before the superclass parses it.
        AppUtils.processAuthCookies(userSession, networkResponse, owner.N0());
        return super.x(networkResponse);
    }

    public HeadersStringRequestAlt(
            r_2 objectRef,
            BrokerBankDetailsFragment brokerBankDetailsFragment,
            ResponseCallback responseCallback,
            CallbackRouter router
    ) {
        super(0, (String) objectRef.n, responseCallback, router);
        this.owner = brokerBankDetailsFragment;
    }
}
