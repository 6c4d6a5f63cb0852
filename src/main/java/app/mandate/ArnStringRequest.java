package app.mandate;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

public final class ArnStringRequest extends g3.k_2 {
    public final ArnListFragment owner;

    public ArnStringRequest(ArnListFragment owner, String url, ArnListResponseListener listener, ArnListErrorListener errorListener) {
        super(0, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public final Map<String, String> r() {
        ArnListFragment owner = this.owner;
        UserSession session = owner.session;
        // Headers are rebuilt from the fragment's session on every call rather than fixed when the
        // request is built.
        return AppUtils.getRequestHeaders(owner.hostActivity, session);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 networkResponse) {
        ArnListFragment owner = this.owner;
        // Cookies are processed before the superclass parses the response.
        AppUtils.processAuthCookies(owner.session, networkResponse, owner.hostActivity);
        return super.x(networkResponse);
    }
}
