/*
 * Issues the broker profile GET for BrokerBse_ProfileBrokerActivity. The URL is read once from the
 * shared ObjectRef, and the headers come from the activity's session. Each raw response passes
 * through the session's cookie handling before the body is decoded as a string. The decoded body
 * then goes to BrokerProfileResponseListener, and failures go to the CallbackRouter.
 */
package app.broker.ui;

import android.content.Context;

import app.callbacks2.CallbackRouter;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BrokerProfileStringRequest extends StringRequest {
    public final BrokerBse_ProfileBrokerActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.userSession;
        Intrinsics.checkNotNull(userSession);
        // The activity itself is the context for the headers, while the cookie step below uses the
        // application context.
        return AppUtils.getRequestHeaders(this.activity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        // A null session fails this check and the response is not parsed.
        UserSession userSession = this.activity.userSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }

    public BrokerProfileStringRequest(Ref.ObjectRef<?> objectRef, BrokerBse_ProfileBrokerActivity activity, BrokerProfileResponseListener brokerProfileResponseListener, CallbackRouter callbackRouter) {
        // Method 0 is Volley's GET, so there is no body. The ref's element must be the String URL,
        // or the cast throws.
        super(0, (String)objectRef.element, brokerProfileResponseListener, callbackRouter);
        this.activity = activity;
    }
}
