/*
 * Volley GET request for DashboardFragment whose result goes to a ListenerHandler and whose errors
 * go to a CallbackDispatcher; it adds headers from AppUtils and passes each raw response to
 * AppUtils.processAuthCookies before the default string parsing.
 */
package app.clientsearch;

import app.response.ListenerHandler;
import app.callbacks2.CallbackDispatcher;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class SecondaryHeadersRequest extends StringRequest {
    public final DashboardFragment owner;

    public SecondaryHeadersRequest(String str, DashboardFragment dashboardFragment, ListenerHandler listener, CallbackDispatcher callbackDispatcher) {
        super(0, str, listener, callbackDispatcher);
        this.owner = dashboardFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.owner.userSession;
        // Headers use requireAppContext while cookie handling below uses requireHostContext; both
        // are looked up when Volley calls these methods, not at construction.
        return AppUtils.getRequestHeaders(this.owner.requireAppContext(), userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        DashboardFragment dashboardFragment = this.owner;
        UserSession userSession = dashboardFragment.userSession;
        AppUtils.processAuthCookies(userSession, response, dashboardFragment.requireHostContext());
        return super.parseNetworkResponse(response);
    }
}
