/*
 * Sends a GET for an InvestmentTypeScreen, with headers built from that screen's host activity and
 * session, delivering the body to a RateLookupCallback and errors to a ProgressErrorListener2.
 */
package app.callbacks;

import com.android.volley.Request;
import app.util.AppUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;

public final class HeaderStringRequest extends StringRequest {
    public final InvestmentTypeScreen owner;
    public HeaderStringRequest(InvestmentTypeScreen owner, String url, RateLookupCallback listener, ProgressErrorListener2 errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
        this.owner = owner;
    }
    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(owner.hostActivity, owner.session);
    }
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cookies are handled in Volley's parse step, before the decoded string reaches the
        // listener.
        AppUtils.processAuthCookies(owner.session, response, owner.hostActivity);
        return super.parseNetworkResponse(response);
    }
}
