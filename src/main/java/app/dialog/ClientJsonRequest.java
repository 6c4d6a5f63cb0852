package app.dialog;

import app.util.AppUtils;
import lorvabex.client.activity.ClientActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Method 1 JSON request. Its headers and cookies are bound to the activity's appSession.
 */
public final class ClientJsonRequest extends g3.g_2 {
    public final ClientActivity activity;

    public ClientJsonRequest(ClientActivity activity2, String str, JSONObject jSONObject, ClientJsonResponseListener clientJsonResponseListener, ClientErrorListener clientErrorListener) {
        super(1, str, jSONObject, clientJsonResponseListener, clientErrorListener);
        this.activity = activity2;
    }

    /**
     * Headers are rebuilt from appSession on every call.
     */
    @Override
    public final Map<String, String> r() {
        return AppUtils.getRequestHeaders(this.activity.getApplicationContext(), this.activity.appSession);
    }

    /**
     * Auth cookies are stored in appSession before the base class parses the response into JSON.
     */
    @Override
    public final f3.q_2<JSONObject> x(f3.l_2 networkResponse) {
        AppUtils.processAuthCookies(this.activity.appSession, networkResponse, this.activity.getApplicationContext());
        return super.x(networkResponse);
    }
}
