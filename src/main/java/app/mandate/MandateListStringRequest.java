/*
 * GET request for MandateFragment that delivers to MandateListResponseListenerB and
 * MandateErrorListenerAlt. Its headers come from AppUtils.getRequestHeaders, and each response
 * passes through AppUtils.processAuthCookies before StringRequest decodes it.
 */
package app.mandate;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class MandateListStringRequest extends StringRequest {
    public final MandateFragment activity;

    public MandateListStringRequest(MandateFragment activity, String url, MandateListResponseListenerB listener, MandateErrorListenerAlt errorListener) {
        // Method 0 is Volley's Request.Method.GET.
        super(0, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        MandateFragment fragment = this.activity;
        UserSession session = fragment.session;
        // Built on each call, so the headers reflect the fragment's session when Volley sends the
        // request.
        return AppUtils.getRequestHeaders(fragment.hostActivity, session);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        MandateFragment fragment = this.activity;
        AppUtils.processAuthCookies(fragment.session, networkResponse, fragment.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }
}
