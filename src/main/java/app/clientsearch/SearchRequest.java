package app.clientsearch;

import java.util.Map;

import app.callbacks2.CallbackRouter;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The client search request: adds the session headers on the way out and
 * passes the response to the cookie handling on the way back.
 */
final class SearchRequest extends StringRequest {

    private final ClientSearchFragment fragment;

    SearchRequest(ClientSearchFragment fragment, String url,
                  SearchResponseListener responseListener,
                  CallbackRouter errorListener) {
        super(0, url, responseListener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Headers come from the fragment's session and hostActivity, with no null checks here.
     */
    @Override
    public Map<String, String> getHeaders() {
        ClientSearchFragment f = fragment;
        UserSession session = f.config;
        return AppUtils.getRequestHeaders(f.hostActivity, session);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cookies are handled before the default parsing, so the session sees them before
        // SearchResponseListener runs.
        ClientSearchFragment f = fragment;
        AppUtils.processAuthCookies(f.config, response, f.hostActivity);
        return super.parseNetworkResponse(response);
    }
}
