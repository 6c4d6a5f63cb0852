/*
 * Fetches the objective list as a Volley GET, with the body going to JsonResponseListener and any
 * failure to ErrorResponseListener. Like the other request classes, it builds headers from the
 * fragment's session and context on each send and hands each response to
 * AppUtils.processAuthCookies first.
 */
package ja;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

/* StringRequest for Volley, handling headers and cookies */

public final class ObjectiveListRequest extends StringRequest {

    public final ObjectiveSearchFragment screen;

    public ObjectiveListRequest(ObjectiveSearchFragment objectiveSearchFragment,
                                String url, JsonResponseListener router, ErrorResponseListener routerListener) {
        super(Request.Method.GET, url, router, routerListener);
        this.screen = objectiveSearchFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        ObjectiveSearchFragment screen = this.screen;
        UserSession userSession = screen.userSession;
        return AppUtils.getRequestHeaders(screen.context, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        ObjectiveSearchFragment fragment = screen;
        UserSession session = fragment.userSession;
        // Cookie processing comes before super.parseNetworkResponse, which turns the bytes into
        // the String delivered to JsonResponseListener.
        AppUtils.processAuthCookies(session, networkResponse, fragment.context);
        return super.parseNetworkResponse(networkResponse);
    }
}
