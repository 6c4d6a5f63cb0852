/*
 * Volley GET for the client dashboard that takes its URL from a Kotlin ObjectRef, with a
 * SchemeDataResponseListener and a HomeErrorListener as its callbacks. Before sending, getHeaders
 * asks AppUtils for headers built from the owning fragment's userSession and activity. On reply,
 * parseNetworkResponse first lets AppUtils process auth cookies and then decodes the body as a
 * string.
 */
package lorvabex.client.home;

import android.app.Activity;

import app.util.UserSession;

import java.util.Map;

/**
 * GET request for the dashboard whose headers and auth cookies come from
 * the owning fragment's session.
 */
public final class HomeRequest extends com.android.volley.toolbox.StringRequest {

    public final ClientDashboardFragment owner;

    public HomeRequest(
            kotlin.jvm.internal.Ref.ObjectRef urlRef,
            lorvabex.client.home.ClientDashboardFragment owner,
            SchemeDataResponseListener listener,
            HomeErrorListener errorListener
    ) {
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
        // These checks throw if the fragment's session or activity is null when the reply arrives,
        // which stops both cookie processing and the string parse.
        UserSession userSession = owner.userSession;
        kotlin.jvm.internal.Intrinsics.checkNotNull(userSession);
        Activity activity = owner.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        app.util.AppUtils.processAuthCookies(userSession, response, activity);
        return super.parseNetworkResponse(response);
    }
}
