/*
 * Builds the GET string request for InvestmentTypeScreen whose reply goes to
 * InvestmentTypeResponseHandler and whose failure goes to DismissingErrorListener. Headers are
 * built when Volley asks for them, from the screen's userSession and hostActivity. Each network
 * response goes through AppUtils.processAuthCookies before the standard string parsing.
 */
package app.callbacks;

import com.android.volley.Request;
import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class ConfigRequest extends StringRequest {
    public final InvestmentTypeScreen screen;

    public ConfigRequest(InvestmentTypeScreen investmentTypeScreen, String str, InvestmentTypeResponseHandler successListener, DismissingErrorListener errorListener) {
        super(Request.Method.GET, str, successListener, errorListener);
        this.screen = investmentTypeScreen;
    }

    @Override
    public final Map<String, String> getHeaders() {
        InvestmentTypeScreen investmentTypeScreen = this.screen;
        UserSession userSession = investmentTypeScreen.userSession;
        // Fields are read when the request is sent, not at construction, so the screen must have
        // its session and host activity set by then.
        return AppUtils.getRequestHeaders(investmentTypeScreen.hostActivity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        InvestmentTypeScreen investmentTypeScreen = this.screen;
        // Cookies are handled before super decodes the body, so the session sees them for every
        // response that reaches parsing.
        AppUtils.processAuthCookies(investmentTypeScreen.userSession, response, investmentTypeScreen.hostActivity);
        return super.parseNetworkResponse(response);
    }
}
