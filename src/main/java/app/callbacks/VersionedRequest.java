/*
 * Sends a GET for an ApiFormScreenSecond with headers from its session and host activity. The
 * session is updated from each reply's cookies before the body is decoded as a string. Replies go
 * to a ResponseCallback and errors to the listener passed as unauthorizedCallback.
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
 * GET request. The URL is read from objectRef.element once, at construction.
 */
public final class VersionedRequest extends StringRequest {
    public final ApiFormScreenSecond screen;

    /**
     * Intrinsics.checkNotNull throws a NullPointerException if the session or host activity is
     * null, so the request fails rather than being sent without headers.
     */
    @Override
    public final Map<String, String> getHeaders() {
        final UserSession userSession = this.screen.userSession;
        Intrinsics.checkNotNull(userSession);
        final Activity hostActivity = this.screen.hostActivity;
        Intrinsics.checkNotNull(hostActivity);
        return (Map<String, String>)AppUtils.getRequestHeaders(hostActivity, userSession);
    }

    /**
     * This passes requireActivity() as the activity for cookie processing rather than hostActivity.
     * Cookies are processed before the superclass handles the response.
     */
    @Override
    public final Response<String> parseNetworkResponse(final NetworkResponse networkResponse) {
        final UserSession userSession = this.screen.userSession;
        Intrinsics.checkNotNull(userSession);
        // requireActivity() throws IllegalStateException if the fragment is detached by the time
        // the reply is parsed; only the session is null-checked here.
        AppUtils.processAuthCookies(userSession, networkResponse, this.screen.requireActivity());
        return super.parseNetworkResponse(networkResponse);
    }

    public VersionedRequest(final Ref.ObjectRef objectRef, final ApiFormScreenSecond screen, final ResponseCallback responseCallback, final Response.ErrorListener unauthorizedCallback) {
        super(Request.Method.GET, (String)objectRef.element, responseCallback, unauthorizedCallback);
        this.screen = screen;
    }
}
