/*
 * GET request for the ARN list whose headers and cookie handling come from the owning
 * ArnListFragment's session and host activity.
 */
package app.mandate;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ArnStringRequest extends StringRequest {
    public final ArnListFragment owner;

    public ArnStringRequest(ArnListFragment owner, String url, ArnListResponseListener listener, ArnListErrorListener errorListener) {
        // Method 0 is Volley's Request.Method.GET.
        super(0, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getHeaders() {
        ArnListFragment owner = this.owner;
        UserSession session = owner.session;
        // Headers are built each time Volley asks for them, so they reflect the session at send
        // time.
        return AppUtils.getRequestHeaders(owner.hostActivity, session);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        ArnListFragment owner = this.owner;
        // Cookies are processed before StringRequest decodes the body into a String.
        AppUtils.processAuthCookies(owner.session, networkResponse, owner.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }
}
