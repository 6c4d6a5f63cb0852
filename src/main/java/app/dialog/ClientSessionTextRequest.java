/*
 * Volley GET request with a text result for ClientActivity. It sends the session's request headers
 * and lets AppUtils.processAuthCookies read each response before the text is decoded.
 */
package app.dialog;

import com.android.volley.Request;
import app.broker.onboarding.StringResponseCallback;
import app.util.AppUtils;
import lorvabex.client.activity.ClientActivity;

import java.util.Map;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ClientSessionTextRequest extends StringRequest {
    public final ClientActivity activity;

    public ClientSessionTextRequest(ClientActivity activity2, String str, StringResponseCallback responseCallback, ClientResponseHandler clientResponseHandler) {
        // The text goes to StringResponseCallback, and errors go to ClientResponseHandler.
        super(Request.Method.GET, str, responseCallback, clientResponseHandler);
        this.activity = activity2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers come from the application context and appSession each time Volley asks for them.
        return AppUtils.getRequestHeaders(this.activity.getApplicationContext(), this.activity.appSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        // Runs before decoding, so the cookie step still happens when the body turns out empty or
        // odd.
        AppUtils.processAuthCookies(this.activity.appSession, networkResponse, this.activity.getApplicationContext());
        return super.parseNetworkResponse(networkResponse);
    }
}
