package app.onboarding;

import app.util.AppUtils;

import java.util.Map;

/**
 * Request for the IIN lookup. It adds the app's headers from the session and takes auth cookies
 * from each response.
 */
public final class IinRequest extends g3.k_2 {
    public final ClientIinFragment owner;

    public IinRequest(ClientIinFragment clientIinFragment, String url, IinResponseListener iinResponseListener, IinErrorListener iinErrorListener) {
        super(0, url, iinResponseListener, iinErrorListener);
        this.owner = clientIinFragment;
    }

    @Override
    public final Map<String, String> r() {
        ClientIinFragment clientIinFragment = this.owner;
        return AppUtils.getRequestHeaders(clientIinFragment.P0(), clientIinFragment.session);
    }

    @Override
    public final f3.q_2<String> x(f3.l_2 networkResponse) {
        // Cookies are taken from the response before it is passed on for parsing.
        AppUtils.processAuthCookies(this.owner.session, networkResponse, this.owner.N0());
        return super.x(networkResponse);
    }
}
