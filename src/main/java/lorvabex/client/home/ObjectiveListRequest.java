/*
 * A Volley string GET that checks the owner's client session on every call rather than once at
 * construction. If the user logs in or out between creating and sending the request, that change
 * decides which headers go out and whether cookies are processed. Calls to owner.requireActivity()
 * throw IllegalStateException once the fragment is detached.
 */
package lorvabex.client.home;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;

/** GET of the objective list for DashboardFragment2 (the session's headers when logged in). */
public final class ObjectiveListRequest extends StringRequest {
    public final DashboardFragment2 owner;

    public ObjectiveListRequest(String url, DashboardFragment2 owner, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Logged in gets AppUtils.getRequestHeaders; logged out gets the header set without auth.
        return owner.getClientSession().isLoggedIn()
                ? AppUtils.getRequestHeaders(owner.requireActivity(), owner.getClientSession())
                : AppUtils.getHeadersWithoutAuth(owner.getClientSession());
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        if (owner.getClientSession().isLoggedIn()) {
            // Cookies are handed to AppUtils only for a logged-in session, before StringRequest
            // decodes the body.
            AppUtils.processAuthCookies(owner.getClientSession(), response, owner.requireActivity());
        }
        return super.parseNetworkResponse(response);
    }
}
