/*
 * GET string request for DashboardFragment2 that adds the app's request headers from the
 * fragment's activity and client session. It runs auth-cookie handling on every response before
 * Volley parses the body.
 */
package lorvabex.client.home;

import java.util.Map;

import app.callbacks2.CallbackRouter;
import app.response.ResponseCallback;
import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Ref;

public final class DashboardHeaderStringRequest extends StringRequest {
    public final DashboardFragment2 owner;

    public DashboardHeaderStringRequest(Ref.ObjectRef objectRef, DashboardFragment2 dashboardFragment2, ResponseCallback responseCallback, CallbackRouter callbackRouter) {
        // The URL is read from the ObjectRef once here; changing objectRef.element later does not
        // change this request's target.
        super(Method.GET, (String) objectRef.element, responseCallback, callbackRouter);
        this.owner = dashboardFragment2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // Volley builds the headers.
        return AppUtils.getRequestHeaders(this.owner.requireActivity(), this.owner.getClientSession());
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        AppUtils.processAuthCookies(this.owner.getClientSession(), networkResponse, this.owner.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }
}
