/*
 * Sends the name search as a Volley GET whose result goes to the given CallbackRouter and whose
 * failure goes to the RouterListener. Each send takes its headers from AppUtils.getRequestHeaders
 * with the fragment's context and session. Each response first passes through
 * AppUtils.processAuthCookies and then gets the usual string decoding.
 */
package ja;

import java.util.Map;

import app.callback2.RouterListener;
import app.callbacks2.CallbackRouter;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

/* StringRequest for Volley, handling headers and cookies */

public final class NameSearchRequest extends StringRequest {

    public final ObjectiveSearchFragment screen;

    public NameSearchRequest(ObjectiveSearchFragment objectiveSearchFragment,
                             String url, CallbackRouter router, RouterListener routerListener) {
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
        // processAuthCookies runs before super decodes the body, and Volley calls this on a worker
        // thread before either listener is reached.
        AppUtils.processAuthCookies(session, networkResponse, fragment.context);
        return super.parseNetworkResponse(networkResponse);
    }
}
