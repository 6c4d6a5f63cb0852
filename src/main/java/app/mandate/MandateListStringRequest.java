package app.mandate;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * This request pairs with MandateListResponseListenerB and MandateErrorListenerAlt.
 */
public final class MandateListStringRequest extends g3.k_2 {
    public final MandateFragment activity;

    public MandateListStringRequest(MandateFragment activity, String url, MandateListResponseListenerB listener, MandateErrorListenerAlt errorListener) {
        super(0, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> r() {
        MandateFragment fragment = this.activity;
        UserSession session = fragment.session;
        // Headers are rebuilt from the fragment's session on every call rather than fixed at
        // construction.
        return AppUtils.getRequestHeaders(fragment.hostActivity, session);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 networkResponse) {
        MandateFragment fragment = this.activity;
        // Cookies are processed before the superclass parses the response.
        AppUtils.processAuthCookies(fragment.session, networkResponse, fragment.hostActivity);
        return super.x(networkResponse);
    }
}
