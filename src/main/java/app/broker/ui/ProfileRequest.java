/*
 * Volley string request for the broker profile list. It attaches headers built from the activity's
 * session and hands each response's auth cookies to that session before the body is parsed.
 * Results and errors go to the listener and dispatcher given at construction.
 */
package app.broker.ui;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.response.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ProfileRequest extends StringRequest {
    public final BrokerBse_ProfileBrokerActivity activity;

    public ProfileRequest(ObjectRef objectRef, BrokerBse_ProfileBrokerActivity brokerBse_ProfileBrokerActivity, JsonListener jsonListener, ResponseDispatcher responseDispatcher) {
        // Method 0 is Volley's GET. The URL is read from the reference once here, so later changes
        // to the reference don't affect this request.
        super(0, (String) objectRef.element, jsonListener, responseDispatcher);
        this.activity = brokerBse_ProfileBrokerActivity;
    }

    // Builds the request's map from the activity's session
    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = activity.userSession;
        // The activity's session must be set before Volley asks for headers; a null session throws
        // here.
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = activity.userSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Volley calls this on its network thread, so the cookie handling runs off the main
        // thread.
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        // The body is then decoded by StringRequest using the charset from the response headers.
        return super.parseNetworkResponse(networkResponse);
    }
}
