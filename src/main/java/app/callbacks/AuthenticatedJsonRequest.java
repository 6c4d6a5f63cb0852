/*
 * Sends a JSON body by POST with Volley for InvestmentTypeScreen and attaches headers built by
 * AppUtils from the screen's host activity and user session. AppUtils reads the response headers
 * into that session before the body is parsed as a JSON object, which then reaches the given
 * ResponseHandler or DialogErrorListener.
 */
package app.callbacks;

import com.android.volley.Request;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import org.json.JSONObject;

import app.util.AppUtils;

public final class AuthenticatedJsonRequest extends JsonObjectRequest {
    public final InvestmentTypeScreen screen;

    public AuthenticatedJsonRequest(InvestmentTypeScreen investmentTypeScreen, String str, JSONObject jSONObject, ResponseHandler responseHandler, DialogErrorListener dialogErrorListener) {
        super(Request.Method.POST, str, jSONObject, responseHandler, dialogErrorListener);
        this.screen = investmentTypeScreen;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        InvestmentTypeScreen investmentTypeScreen = this.screen;
        return AppUtils.buildHeaders(investmentTypeScreen.hostActivity, investmentTypeScreen.userSession);
    }

    @Override // com.android.volley.toolbox.JsonObjectRequest
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        InvestmentTypeScreen investmentTypeScreen = this.screen;
        // Runs before the superclass parse, so the session sees the headers even when the body
        // cannot be parsed as JSON.
        AppUtils.readResponseHeaders(investmentTypeScreen.userSession, response, investmentTypeScreen.hostActivity);
        return super.parseNetworkResponse(response);
    }
}
