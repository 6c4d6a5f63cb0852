/*
 * Posts a JSON object for an InvestmentTypeScreen, sending its session headers. The session is
 * updated from each reply's cookies before the body is parsed as JSON.
 */
package app.callbacks;

import com.android.volley.Request;
import java.util.Map;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * POST JSON request with a body. OrderResponseListener2 handles the reply,
 * and RequestErrorListener2 clears loading on failure.
 */
public final class JsonResponseRequest extends JsonObjectRequest {
    public final InvestmentTypeScreen screen;

    @Override
    public final Map<String, String> getHeaders() {
        final UserSession userSession = this.screen.userSession;
        // Nothing is null-checked here: a null session or host activity is passed straight to
        // AppUtils.
        return (Map<String, String>)AppUtils.getRequestHeaders(this.screen.hostActivity, userSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(final NetworkResponse networkResponse) {
        final UserSession userSession = this.screen.userSession;
        // Cookie processing runs before the superclass parse, so the session is updated before
        // OrderResponseListener2 calls saveRefreshKey on it.
        AppUtils.processAuthCookies(userSession, networkResponse, this.screen.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }

    public JsonResponseRequest(final InvestmentTypeScreen screen, final String s, final JSONObject jsonObject, final OrderResponseListener2 orderResponseListener, final RequestErrorListener2 requestErrorListener) {
        super(Request.Method.POST, s, jsonObject, orderResponseListener, requestErrorListener);
        this.screen = screen;
    }
}
