/*
 * Volley GET request with a text result for ClientActivity. It attaches the session's request
 * headers and passes each network response to AppUtils.processAuthCookies before the body is
 * decoded.
 */
package app.dialog;

import com.android.volley.Request;
import app.response.ListenerHandler;
import app.util.AppUtils;
import app.widget.StringResponseListener;
import lorvabex.client.activity.ClientActivity;

import java.util.Map;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ClientSessionRequest extends StringRequest {
    public final ClientActivity activity;

    public ClientSessionRequest(ClientActivity activity2, String str, StringResponseListener responseListener, ListenerHandler listenerHandler) {
        // The text goes to StringResponseListener, and failures go to ListenerHandler.
        super(Request.Method.GET, str, responseListener, listenerHandler);
        this.activity = activity2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers are built from the application context and appSession again on each call.
        return AppUtils.getRequestHeaders(this.activity.getApplicationContext(), this.activity.appSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        AppUtils.processAuthCookies(this.activity.appSession, networkResponse, this.activity.getApplicationContext());
        // The parent decodes the body with the charset named in the response headers.
        return super.parseNetworkResponse(networkResponse);
    }
}
