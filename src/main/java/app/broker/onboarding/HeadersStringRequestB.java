package app.broker.onboarding;

import app.callback2.RouterListener;
import app.listeners.ProfileSuccessListener;
import app.util.AppUtils;
import app.util.UserSession;
import f3.l_2;
import f3.q_2;
import g3.k_2;
import java.util.Map;
import xd.j_2;
import xd.r_2;

/**
 * Reads owner.appSession when headers are built and again when the response arrives, so the
 * session must be present for the whole request.
 */
public final class HeadersStringRequestB extends k_2 {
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
        // Cookie handling runs before the superclass parses the body.
        AppUtils.processAuthCookies(userSession, networkResponse, owner.N0());
        return super.x(networkResponse);
    }

    public HeadersStringRequestB(
            r_2 objectRef,
            IncompleteOnboardingFragment incompleteOnboardingFragment,
            ProfileSuccessListener listener,
            RouterListener routerListener
    ) {
        super(0, (String) objectRef.n, listener, routerListener);
        this.owner = incompleteOnboardingFragment;
    }
}
