/*
 * Sends a GET through Volley that carries an ApiFormScreen's session headers. Each reply's cookies
 * go to that session before the body is decoded as a string. Both overrides read the screen's
 * userSession and hostActivity when they are called, so both must be set before the request runs.
 */
package app.callbacks;

import com.android.volley.Request;
import android.app.Activity;

import java.util.Map;

import app.network.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * GET request. The URL is read from objectRef.element once, at construction, so
 * later changes to objectRef do not reach it.
 */
public final class AuthenticatedRequest2 extends StringRequest {
    /**
     * Screen whose session and host activity supply the headers and the cookie handling.
     */
    public final ApiFormScreen screen;

    /**
     * Intrinsics.checkNotNull throws a NullPointerException if either value is null, so the
     * request fails rather than going out without headers.
     */
    @Override
    public final Map<String, String> getHeaders() {
        final UserSession userSession = this.screen.userSession;
        Intrinsics.checkNotNull(userSession);
        final Activity hostActivity = this.screen.hostActivity;
        Intrinsics.checkNotNull(hostActivity);
        return (Map<String, String>)AppUtils.getRequestHeaders(hostActivity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(final NetworkResponse networkResponse) {
        final UserSession userSession = this.screen.userSession;
        Intrinsics.checkNotNull(userSession);
        final Activity hostActivity = this.screen.hostActivity;
        Intrinsics.checkNotNull(hostActivity);
        // Cookies are handled before the superclass parses, so the session is updated before the
        // listener sees the body.
        AppUtils.processAuthCookies(userSession, networkResponse, hostActivity);
        return super.parseNetworkResponse(networkResponse);
    }

    public AuthenticatedRequest2(final Ref.ObjectRef objectRef, final ApiFormScreen screen, final ResponseCallback responseCallback, final ErrorDispatcher errorDispatcher) {
        super(Request.Method.GET, (String)objectRef.element, responseCallback, errorDispatcher);
        this.screen = screen;
    }
}
