package app.broker.onboarding;

import app.callbacks2.ActivityResponseCallback;
import app.response.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import f3.l_2;
import f3.q_2;
import g3.g_2;
import java.util.Map;
import org.json.JSONObject;
import xd.j_2;

/**
 * JSON request tied to a BrokerPersonalInfoFragment. Headers and cookie handling use owner.client
 * as it is when the request runs, so client must be set by then.
 */
public final class HeadersJsonRequest extends g_2 {
    public final BrokerPersonalInfoFragment owner;

    @Override
    public final Map<String, String> r() {
        j_2.c(owner.client);
        return AppUtils.getRequestHeaders(owner.N0(), owner.client);
    }

    @Override
    public final q_2<JSONObject> x
            (l_2 networkResponse) {
        UserSession userSession = owner.client;
        j_2.c(userSession);
        // Every response passes through processAuthCookies before super.x parses it.
        AppUtils.processAuthCookies(userSession, networkResponse, owner.N0());
        return super.x(networkResponse);
    }

    public HeadersJsonRequest(
            String url,
            JSONObject jsonRequest,
            BrokerPersonalInfoFragment brokerPersonalInfoFragment,
            ResponseDispatcher responseDispatcher,
            ActivityResponseCallback responseCallback
    ) {
        super(
                1, url, jsonRequest,
                responseDispatcher, responseCallback
        );
        this.owner = brokerPersonalInfoFragment;
    }
}
