/*
 * GET string request for ClientHomeFragment's NAV date, wired to NavUpdateResponseListener and
 * ErrorResponseListener.
 */
package lorvabex.client.home;

import java.util.Map;

import app.util.AppUtils;

import com.android.volley.toolbox.StringRequest;

public final class NavDataRequest extends StringRequest {
    public final ClientHomeFragment owner;

    public NavDataRequest(ClientHomeFragment clientHomeFragment, String url, NavUpdateResponseListener responseListener, ErrorResponseListener errorListener) {
        super(Method.GET, url, responseListener, errorListener);
        this.owner = clientHomeFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Uses the header set without auth and, with no parseNetworkResponse override, skips
        // auth-cookie handling.
        return AppUtils.getHeadersWithoutAuth(this.owner.session);
    }
}
