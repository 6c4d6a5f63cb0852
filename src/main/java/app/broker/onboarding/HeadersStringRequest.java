package app.broker.onboarding;

import app.callback2.ResponseDispatcher;
import app.callbacks2.CallbackDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import f3.l_2;
import f3.q_2;
import g3.k_2;
import java.util.Map;
import xd.j_2;
import xd.r_2;

/**
 * Request whose headers and response handling read owner.appSession when the request runs, not at
 * construction, so the fragment must hold a session for the whole request.
 */
public final class HeadersStringRequest extends k_2 {
    public final IncompleteOnboardingFragment owner;

    @Override
    public final Map<String, String> r() {
        j_2.c(owner.appSession);
        return AppUtils.getRequestHeaders(owner.N0(), owner.appSession);
    }

    @Override
    public final q_2<String> x(
            l_2 networkResponse)
    {
        UserSession userSession = owner.appSession;
        j_2.c(userSession);
        // Cookies are processed before the superclass parses the response.
        AppUtils.processAuthCookies(userSession, networkResponse, owner.N0());
        return super.x(networkResponse);
    }

    public HeadersStringRequest(
            r_2 objectRef,
            IncompleteOnboardingFragment incompleteOnboardingFragment,
            ResponseDispatcher responseDispatcher,
            CallbackDispatcher dispatcher
    ) {
        super(0, (String) objectRef.n, responseDispatcher, dispatcher);
        this.owner = incompleteOnboardingFragment;
    }
}
