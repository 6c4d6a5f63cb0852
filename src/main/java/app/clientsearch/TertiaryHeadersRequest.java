/*
 * Volley GET request for DashboardFragment whose errors go straight to a FetchCallback; headers
 * come from AppUtils, and each raw response passes through AppUtils.processAuthCookies before the
 * default string parsing.
 */
package app.clientsearch;

import app.callbacks2.ActivityResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class TertiaryHeadersRequest extends StringRequest {
    public final DashboardFragment owner;

    public TertiaryHeadersRequest(String str, DashboardFragment dashboardFragment, ActivityResponseCallback listener, FetchCallback fetchCallback) {
        super(0, str, listener, fetchCallback);
        this.owner = dashboardFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.owner.userSession;
        android.app.Activity activity = this.owner.hostActivity;
        // Both methods use the fragment's hostActivity field as the context, reading it each time
        // Volley calls them.
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        DashboardFragment dashboardFragment = this.owner;
        UserSession userSession = dashboardFragment.userSession;
        android.app.Activity activity = dashboardFragment.hostActivity;
        // Cookie processing runs before super.parseNetworkResponse, so it sees every response
        // Volley parses, whatever its body.
        AppUtils.processAuthCookies(userSession, response, activity);
        return super.parseNetworkResponse(response);
    }
}
