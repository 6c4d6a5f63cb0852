/*
 * Volley GET request for ObjectiveListFragment that takes its headers from AppUtils and, before
 * the body is parsed as a string, passes the raw response to AppUtils.processAuthCookies with the
 * fragment's session.
 */
package app.clientsearch;

import app.dispatch.ResponseDispatcher;
import app.callbacks2.RequestCallback;
import app.util.AppUtils;

import java.util.Map;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class HeadersRequest extends StringRequest {
    public final ObjectiveListFragment owner;

    public HeadersRequest(ObjectiveListFragment objectiveListFragment, String str, RequestCallback listener, ResponseDispatcher responseDispatcher) {
        // Method 0 is Volley's GET; the result string goes to listener and failures go to
        // responseDispatcher.
        super(0, str, listener, responseDispatcher);
        this.owner = objectiveListFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Headers are read from the fragment's session when Volley sends the request, not when the
        // request object is built.
        return AppUtils.getRequestHeaders(this.owner.requireAppContext(), this.owner.userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        ObjectiveListFragment objectiveListFragment = this.owner;
        AppUtils.processAuthCookies(objectiveListFragment.userSession, response, objectiveListFragment.requireHostContext());
        return super.parseNetworkResponse(response);
    }
}
