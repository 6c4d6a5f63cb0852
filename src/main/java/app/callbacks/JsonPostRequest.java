/*
 * Posts a JSON object with Volley and adds the InvestmentTypeScreen's session headers. Each reply
 * goes through the session's cookie handling before the body is parsed as a JSONObject.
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
 * POST JSON request with a body. Its error listener dismisses the progress
 * dialog.
 */
public final class JsonPostRequest extends JsonObjectRequest {
    public final InvestmentTypeScreen screen;

    @Override
    public final Map<String, String> getHeaders() {
        final UserSession userSession = this.screen.userSession;
        // The session and host activity are used unchecked, so null values reach AppUtils as they
        // are.
        return (Map<String, String>)AppUtils.getRequestHeaders(this.screen.hostActivity, userSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(final NetworkResponse networkResponse) {
        final UserSession userSession = this.screen.userSession;
        // Cookies are processed first; only then does the superclass parse the body into a
        // JSONObject.
        AppUtils.processAuthCookies(userSession, networkResponse, this.screen.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }

    public JsonPostRequest(final InvestmentTypeScreen screen, final String s, final JSONObject jsonObject, final OrderResponseListener responseListener, final ErrorDialogListener errorDialogListener) {
        // The parameter types fix the handlers: OrderResponseListener on success,
        // ErrorDialogListener on failure.
        super(Request.Method.POST, s, jsonObject, responseListener, errorDialogListener);
        this.screen = screen;
    }
}
