/*
 * Builds the GET string request for SchemeActivity; FundListResponseHandler gets the reply and
 * ReferenceErrorHandler gets any failure. Headers come from the screen's userSession and
 * hostActivity when Volley asks for them. Each network response passes through
 * AppUtils.processAuthCookies before the standard string parsing.
 */
package app.callbacks;

import com.android.volley.Request;
import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class FundListRequest extends StringRequest {
    public final SchemeActivity screen;

    public FundListRequest(SchemeActivity schemeActivity, String str, FundListResponseHandler successListener, ReferenceErrorHandler errorListener) {
        super(Request.Method.GET, str, successListener, errorListener);
        this.screen = schemeActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        SchemeActivity schemeActivity = this.screen;
        UserSession userSession = schemeActivity.userSession;
        // Read at send time, so the screen's session and host activity must already be set.
        return AppUtils.getRequestHeaders(schemeActivity.hostActivity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        SchemeActivity schemeActivity = this.screen;
        // Cookie handling runs before super decodes the body.
        AppUtils.processAuthCookies(schemeActivity.userSession, response, schemeActivity.hostActivity);
        return super.parseNetworkResponse(response);
    }
}
