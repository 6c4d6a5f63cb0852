/*
 * A Volley GET request for the client screen. Success goes to ClientRefreshCallback and errors go
 * to a RouterErrorListener. At send time, its headers are built from the activity's session by
 * getFcmRequestHeaders.
 */
package app.dialog;

import com.android.volley.Request;
import app.callback2.RouterErrorListener;
import app.util.AppUtils;

import com.android.volley.toolbox.StringRequest;

import lorvabex.client.activity.ClientActivity;

import java.util.Map;

public final class ClientStringRequest extends StringRequest {
    public final ClientActivity activity;

    public ClientStringRequest(ClientActivity activity, String url, ClientRefreshCallback listener, RouterErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);

        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getFcmRequestHeaders(this.activity.session);
    }
}
