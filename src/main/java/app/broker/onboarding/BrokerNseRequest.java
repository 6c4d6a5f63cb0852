/*
 * Sends a JSON POST request for the NSE onboarding screens, with headers and cookie handling drawn
 * from the owning activity's user session. The URL comes from a Kotlin ObjectRef, and the body and
 * callbacks go straight to Volley. The activity's userSession must be set before Volley asks for
 * headers or hands back a response, because both overrides read it.
 */
package app.broker.onboarding;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BrokerNseRequest extends JsonObjectRequest {
    public final BrokerNseOnBoardingActivity activity;
    public BrokerNseRequest(Ref.ObjectRef objectRef, JSONObject jsonBody, BrokerNseOnBoardingActivity activity, OnboardingResponseListener listener, final BrokerErrorListener callback) {
        // Method 1 is Volley's POST. The URL is objectRef.element cast to String, so an element of
        // any other type fails here with a ClassCastException.
        super(1, ((String)objectRef.element), jsonBody, listener, callback);

        this.activity = activity;
    }

    /** The same request with any error listener (the profile save passes an OnboardingErrorListener). */
    public BrokerNseRequest(Ref.ObjectRef objectRef, JSONObject jsonBody, BrokerNseOnBoardingActivity activity, OnboardingResponseListener listener, Response.ErrorListener callback) {
        // Sets up the same POST request. Only the listener parameter types differ, so a caller
        // gets the overload that matches the listeners it holds.
        super(1, ((String) objectRef.element), jsonBody, listener, callback);
        this.activity = activity;
    }

    /** The same request with a listener of its caller's own (the PAN step's IIN creation). */
    public BrokerNseRequest(Ref.ObjectRef objectRef, JSONObject jsonBody, BrokerNseOnBoardingActivity activity, Response.Listener listener, Response.ErrorListener callback) {
        super(1, ((String) objectRef.element), jsonBody, listener, callback);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // If the activity has no session yet, checkNotNull throws a NullPointerException before
        // any headers are built.
        UserSession userSession = activity.userSession;
        Intrinsics.checkNotNull(userSession);

        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = activity.userSession;
        Intrinsics.checkNotNull(userSession);

        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Cookies go to processAuthCookies before the body is parsed. So they are handled even
        // when the body is not valid JSON and the parent returns an error response.
        AppUtils.processAuthCookies(userSession, response, applicationContext);

        return super.parseNetworkResponse(response);
    }
}
