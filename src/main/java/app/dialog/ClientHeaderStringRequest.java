/*
 * Volley GET request with a text result for ClientActivity, sent with headers from
 * AppUtils.getHeadersWithoutAuth for the activity's session.
 */
package app.dialog;

import com.android.volley.Request;
import app.response.DispatchingCallback;
import app.util.AppUtils;
import com.android.volley.Response;
import lorvabex.client.activity.ClientActivity;

import java.util.Map;
import com.android.volley.toolbox.StringRequest;

public final class ClientHeaderStringRequest extends StringRequest {
    public final ClientActivity activity;

    public ClientHeaderStringRequest(ClientActivity activity2, String str, DispatchingCallback dispatchingCallback, Response.ErrorListener deviceHandler) {
        // The text goes to the DispatchingCallback, and any error goes to the given error
        // listener.
        super(Request.Method.GET, str, dispatchingCallback, deviceHandler);
        this.activity = activity2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The headers are built again on each call, so they follow the session's state at that
        // moment.
        return AppUtils.getHeadersWithoutAuth(this.activity.appSession);
    }
}
