/*
 * Sends a GET for LanvaRaFragment2 and routes the body to DismissingResponseListener and failures
 * to FormErrorDismissListener. Each attempt takes headers from the fragment's host activity and
 * session.
 */
package lanvara;

import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public final class FormDataRequest extends StringRequest {
    public final LanvaRaFragment2 fragment;

    public FormDataRequest(LanvaRaFragment2 fragment, String url, DismissingResponseListener listener, FormErrorDismissListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(fragment.hostActivity, fragment.userSession);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cookies are handed to the session before the base class decodes the body.
        AppUtils.processAuthCookies(fragment.userSession, response, fragment.hostActivity);
        return super.parseNetworkResponse(response);
    }
}
