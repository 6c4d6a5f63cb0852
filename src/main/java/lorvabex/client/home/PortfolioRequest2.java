/*
 * Volley GET tied to a PerformanceReportFragment, taking its URL from a Kotlin ObjectRef, with a
 * ListenerHandler as success listener and a DashboardResponseListener in the error-listener slot.
 * getHeaders builds the headers from the fragment's userSession and activity through AppUtils.
 * parseNetworkResponse passes the reply to AppUtils.processAuthCookies before the standard string
 * decode.
 */
package lorvabex.client.home;

import android.app.Activity;

import app.response.ListenerHandler;
import app.util.UserSession;

import java.util.Map;

/**
 * GET request using ListenerHandler + DashboardResponseListener; headers and
 * auth cookies come from the owning fragment's session.
 */
public final class PortfolioRequest2 extends com.android.volley.toolbox.StringRequest {

    public final PerformanceReportFragment owner;

    public PortfolioRequest2(
            kotlin.jvm.internal.Ref.ObjectRef urlRef,
            PerformanceReportFragment owner,
            ListenerHandler listener,
            lorvabex.client.home.DashboardResponseListener errorListener
    ) {
        // Method 0 is Volley's GET; casting urlRef.element to String here fixes the URL for the
        // life of this request.
        super(
                0,
                (String) urlRef.element,
                listener,
                errorListener
        );
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = owner.userSession;
        kotlin.jvm.internal.Intrinsics.checkNotNull(userSession);
        Activity activity2 = owner.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity2);
        Map<String, String> requestHeaders = app.util.AppUtils.getRequestHeaders(
                activity2,
                userSession
        );
        return requestHeaders;
    }

    @Override
    public final com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        // Both fields are read when the reply arrives, and checkNotNull throws if either has
        // become null, which skips the cookie step.
        UserSession userSession = owner.userSession;
        kotlin.jvm.internal.Intrinsics.checkNotNull(userSession);
        Activity activity = owner.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        app.util.AppUtils.processAuthCookies(userSession, response, activity);
        return super.parseNetworkResponse(response);
    }
}
