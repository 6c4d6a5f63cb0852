/*
 * Sends the initial GET for LanvaRaFragment and routes the body to ClientListResponseListener and
 * failures to GainErrorListener. Each attempt takes headers from the host activity and session.
 */
package lanvara;

import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public final class MfLanvaRaRequest extends StringRequest {
    public final LanvaRaFragment fragment;

    public MfLanvaRaRequest(LanvaRaFragment fragment, String url, ClientListResponseListener listener, GainErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(fragment.hostActivity, fragment.session);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cookies are handed to the session before the base class decodes the body.
        AppUtils.processAuthCookies(fragment.session, response, fragment.hostActivity);
        return super.parseNetworkResponse(response);
    }
}
