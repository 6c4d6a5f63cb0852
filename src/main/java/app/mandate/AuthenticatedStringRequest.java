/*
 * Volley string request for MandateFragment that sends the session's request headers. Each raw
 * response goes through AppUtils.processAuthCookies before the standard string parsing, and the
 * results go to ArnListResponseListener2 or DialogErrorListener.
 */
package app.mandate;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public final class AuthenticatedStringRequest extends StringRequest {

    public final MandateFragment fragment;


    public AuthenticatedStringRequest(MandateFragment fragment, String str, ArnListResponseListener2 arnListResponseListener, DialogErrorListener dialogErrorListener) {
        // Method 0 is Volley's GET, and the URL is used exactly as passed.
        super(0, str, arnListResponseListener, dialogErrorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.fragment.userSession;
        return AppUtils.getRequestHeaders(fragment.hostActivity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        // This runs before the body reaches the listener, so the session's cookies are updated
        // before ArnListResponseListener2 sees the result.
        AppUtils.processAuthCookies(this.fragment.userSession, networkResponse, fragment.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }
}
