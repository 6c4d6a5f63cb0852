/*
 * GET string request for ClientHomeFragment that adds the app's request headers, built from the
 * fragment's host activity and session. Each response passes through auth-cookie handling before
 * Volley turns the body into a string for the dispatcher and callback given at construction.
 */
package lorvabex.client.home;

import java.util.Map;

import app.response.ResponseCallback;
import app.response.ResponseDispatcher;
import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ClientHeaderStringRequest extends StringRequest {
    public final ClientHomeFragment owner;

    public ClientHeaderStringRequest(ClientHomeFragment clientHomeFragment, String url, ResponseDispatcher responseDispatcher, ResponseCallback responseCallback) {
        super(Method.GET, url, responseDispatcher, responseCallback);
        this.owner = clientHomeFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(this.owner.hostActivity, this.owner.session);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        // Runs before the body is parsed, so session cookies are updated before any listener sees
        // the response.
        AppUtils.processAuthCookies(this.owner.session, networkResponse, this.owner.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }
}
