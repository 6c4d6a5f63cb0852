/*
 * Volley GET string request for the dashboard fragment. It copies auth cookies from each network
 * response into the fragment's session before the body is parsed, and sends headers built from the
 * same session and host activity.
 */
package lorvabex.client.home;

import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import app.dispatch.ResponseDispatcher;
import app.response.ResponseCallback;
import app.util.AppUtils;

public final class SchemeRequest extends StringRequest {
    public final DashboardFragment dashboardFragment;

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cookies are handled first, so the session is updated before super parses the body and
        // the listener sees the result; Volley calls this on a worker thread.
        AppUtils.processAuthCookies(dashboardFragment.session, response, dashboardFragment.hostActivity);
        return super.parseNetworkResponse(response);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers are read from the fragment on each getHeaders() call, so they reflect its current
        // session and host activity.
        return AppUtils.getRequestHeaders(dashboardFragment.hostActivity, dashboardFragment.session);
    }

    public SchemeRequest(DashboardFragment dashboardFragment, String url, ResponseDispatcher responseDispatcher, ResponseCallback responseCallback) {
        super(Method.GET, url, responseDispatcher, responseCallback);
        this.dashboardFragment = dashboardFragment;
    }
}
