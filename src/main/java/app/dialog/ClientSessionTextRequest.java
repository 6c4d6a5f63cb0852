package app.dialog;

import app.broker.onboarding.StringResponseCallback;
import app.util.AppUtils;
import lorvabex.client.activity.ClientActivity;

import java.util.Map;

/**
 * Built with method 0 and both callbacks passed through. The session comes from the activity's
 * appSession.
 */
public final class ClientSessionTextRequest extends g3.k_2 {
    public final ClientActivity activity;

    public ClientSessionTextRequest(ClientActivity activity2, String str, StringResponseCallback responseCallback, ClientResponseHandler clientResponseHandler) {
        super(0, str, responseCallback, clientResponseHandler);
        this.activity = activity2;
    }

    /**
     * The headers are built again from appSession for each call.
     */
    @Override
    public final Map<String, String> r() {
        return AppUtils.getRequestHeaders(this.activity.getApplicationContext(), this.activity.appSession);
    }

    /**
     * Auth cookies from each response are stored in appSession before the base class handles it.
     */
    @Override
    public final f3.q_2<String> x(f3.l_2 networkResponse) {
        AppUtils.processAuthCookies(this.activity.appSession, networkResponse, this.activity.getApplicationContext());
        return super.x(networkResponse);
    }
}
