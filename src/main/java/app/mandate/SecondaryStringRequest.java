/*
 * GET request for ArnListFragment that sends the session headers and processes auth cookies on
 * each response. ListResponseListener receives the body and ErrorResponseListener receives any
 * failure.
 */
package app.mandate;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public final class SecondaryStringRequest extends StringRequest {

    public final ArnListFragment fragment;


    public SecondaryStringRequest(ArnListFragment fragment, String str, ListResponseListener listResponseListener, ErrorResponseListener errorResponseListener) {
        // Method 0 is Volley's GET, and the URL is used exactly as passed.
        super(0, str, listResponseListener, errorResponseListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.fragment.userSession;
        return AppUtils.getRequestHeaders(this.fragment.hostActivity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {

        // Cookies are processed before super decodes the body, so the session is updated before
        // ListResponseListener runs.
        AppUtils.processAuthCookies(this.fragment.userSession, networkResponse, this.fragment.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }
}
