/*
 * Sends a GET for LanvaRaFragment2 and passes the body to EmailResponseListener and failures to
 * EmailErrorDismissListener.
 */
package lanvara;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;

public final class EmailLookupRequest extends StringRequest {
    public final LanvaRaFragment2 fragment;

    public EmailLookupRequest(LanvaRaFragment2 fragment, String url, EmailResponseListener listener, EmailErrorDismissListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are rebuilt from the fragment's host activity and session each time Volley asks
        // for them.
        return AppUtils.getRequestHeaders(fragment.hostActivity, fragment.userSession);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cookies reach the session before the base class decodes the body, so this runs for every
        // response that gets to parsing.
        AppUtils.processAuthCookies(fragment.userSession, response, fragment.hostActivity);
        return super.parseNetworkResponse(response);
    }
}
