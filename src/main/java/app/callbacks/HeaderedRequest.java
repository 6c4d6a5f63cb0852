/*
 * Sends a GET with headers from an InvestmentTypeScreen's session. Each reply passes through that
 * session's cookie handling before the body is parsed as a string.
 */
package app.callbacks;

import com.android.volley.Request;
import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * GET request built with the given URL. Its headers come from the screen's
 * session and host activity.
 */
public final class HeaderedRequest extends StringRequest {
    public final InvestmentTypeScreen screen;

    @Override
    public final Map<String, String> getHeaders() {
        final UserSession userSession = this.screen.userSession;
        // Nothing is null-checked here, so a null session or host activity reaches
        // AppUtils.getRequestHeaders unchanged.
        return (Map<String, String>)AppUtils.getRequestHeaders(this.screen.hostActivity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(final NetworkResponse networkResponse) {
        final UserSession userSession = this.screen.userSession;
        // Runs before the superclass parse, so cookies are handled before the listener gets the
        // body.
        AppUtils.processAuthCookies(userSession, networkResponse, this.screen.hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }

    public HeaderedRequest(final InvestmentTypeScreen screen, final String s, final OptionsStringListener optionsStringListener, final OptionsErrorListener optionsErrorListener) {
        super(Request.Method.GET, s, optionsStringListener, optionsErrorListener);
        this.screen = screen;
    }
}
