/*
 * Performs the same session-aware JSON POST as the other broker requests, with the URL taken from
 * an ObjectRef. Success is delivered to an OnboardingResponseListener and errors to a
 * BrokerFailureListener. Headers come from the activity's session, and every response updates that
 * session's cookies before default parsing.
 */
package app.broker.onboarding;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;
import app.broker.onboarding.OnboardingResponseListener;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Map;

import org.json.JSONObject;

public final class BrokerJsonRequestAlt extends JsonObjectRequest {
    public final BrokerNseOnBoardingActivity activity;

    public BrokerJsonRequestAlt(ObjectRef<String> objectRef, JSONObject jsonObject, BrokerNseOnBoardingActivity brokerNseOnBoardingActivity, OnboardingResponseListener responseCallback, BrokerFailureListener failureListener) {
        // Method 1 is POST. The URL is copied out of the ref here, so later changes to the ref are
        // not seen.
        super(1, (String) objectRef.element, jsonObject, responseCallback, failureListener);
        this.activity = brokerNseOnBoardingActivity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> requestHeaders = null;
        UserSession userSession = activity.userSession;
        // A null session on the activity makes checkNotNull throw when the headers are built.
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
        // Cookie processing runs before super parses the body, so a malformed JSON reply still
        // updates the session.
        AppUtils.processAuthCookies(userSession, response, applicationContext);

        /* * Default implementation of the response parser.  */
        return super.parseNetworkResponse(response);
    }
}
