/*
 * Volley GET tied to a ClientDashboardFragment, with its URL read from a Kotlin ObjectRef, an
 * ActivityResponseCallback as success listener and a CallbackRouter as error listener. Before
 * sending, Volley calls getHeaders, which builds headers from the fragment's userSession and
 * activity through AppUtils. On reply, Volley calls parseNetworkResponse, which lets AppUtils
 * process auth cookies before the standard string decode.
 */
package lorvabex.client.home;

import android.app.Activity;

import app.callbacks2.ActivityResponseCallback;
import app.callbacks2.CallbackRouter;
import app.util.UserSession;

import java.util.Map;

/**
 * GET request whose headers and auth cookies come from the owning
 * dashboard fragment's session.
 */
public final class ToolbarRequest extends com.android.volley.toolbox.StringRequest {

    public final ClientDashboardFragment owner;

    public ToolbarRequest(
            kotlin.jvm.internal.Ref.ObjectRef urlRef,
            lorvabex.client.home.ClientDashboardFragment owner,
            ActivityResponseCallback listener,
            CallbackRouter errorListener
    ) {
        // Method 0 is Volley's GET, and the URL string is taken from the ref once, at
        // construction.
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
        // checkNotNull throws if the session or activity is null when the reply arrives, so
        // cookies are not processed and the body is not decoded.
        UserSession userSession = owner.userSession;
        kotlin.jvm.internal.Intrinsics.checkNotNull(userSession);
        Activity activity = owner.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        app.util.AppUtils.processAuthCookies(userSession, response, activity);
        return super.parseNetworkResponse(response);
    }
}
