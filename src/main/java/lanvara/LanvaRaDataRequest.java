/*
 * Sends a GET for LanvaRaFragment and routes the body to LanvaRaResponseListener and failures to
 * LanvaRaErrorListener. Each attempt takes headers from the host activity and session.
 */
package lanvara;

import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public final class LanvaRaDataRequest extends StringRequest {
    public final LanvaRaFragment fragment;

    public LanvaRaDataRequest(LanvaRaFragment fragment, String url, LanvaRaResponseListener listener, LanvaRaErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(fragment.hostActivity, fragment.session);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cookies reach the session before the base class decodes the body.
        AppUtils.processAuthCookies(fragment.session, response, fragment.hostActivity);
        return super.parseNetworkResponse(response);
    }
}
