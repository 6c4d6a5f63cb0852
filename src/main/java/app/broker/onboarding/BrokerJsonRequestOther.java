/*
 * Sends a session-aware JSON POST that reports errors to a BrokerErrorListener. Its two
 * constructors differ only in how the URL arrives: one reads it from an ObjectRef, the other takes
 * a plain string and any JSONObject listener. Every request adds headers from the activity's
 * UserSession, and every response passes that session's cookie handling before normal JSON
 * parsing.
 */
package app.broker.onboarding;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Map;

import org.json.JSONObject;

public final class BrokerJsonRequestOther extends JsonObjectRequest {
    public final BrokerNseOnBoardingActivity activity;

    public BrokerJsonRequestOther(ObjectRef<String> objectRef, JSONObject jsonObject, BrokerNseOnBoardingActivity brokerNseOnBoardingActivity, OnboardingResponseListener responseListener, BrokerErrorListener brokerErrorListener) {
        // Method 1 is POST. The ref's current element becomes the URL at construction; reassigning
        // it afterwards has no effect on this request.
        super(1, (String) objectRef.element, jsonObject, responseListener, brokerErrorListener);
        this.activity = brokerNseOnBoardingActivity;
    }

    /** The same POST with the URL given directly, as the NSE host's nominee save builds it. */
    public BrokerJsonRequestOther(String url, JSONObject jsonObject, BrokerNseOnBoardingActivity brokerNseOnBoardingActivity, Response.Listener<JSONObject> responseListener, BrokerErrorListener brokerErrorListener) {
        super(1, url, jsonObject, responseListener, brokerErrorListener);
        this.activity = brokerNseOnBoardingActivity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> requestHeaders = null;
        UserSession userSession = activity.userSession;
        // The activity's userSession must be non-null when headers are requested, or checkNotNull
        // throws.
        Intrinsics.checkNotNull(userSession);
        requestHeaders = AppUtils.getRequestHeaders(activity, userSession);
        return requestHeaders;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = activity.userSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Cookies are processed first, so the session reflects this response even if super then
        // reports a parse error.
        AppUtils.processAuthCookies(userSession, response, applicationContext);
        /* * Default implementation of the response parser.  */
        return super.parseNetworkResponse(response);
    }
}
