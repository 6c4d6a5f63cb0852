/*
 * Volley POST JSON request for the onboarding activity. The JSONObject is sent as the body,
 * BseKycResponseListener receives the parsed reply, and OnboardingErrorHandler receives errors.
 * Headers come from the activity's session. Each response's cookies go to
 * AppUtils.processAuthCookies with the application context before the normal JSON parsing.
 */
package app.broker.ui;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

import java.util.Map;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingJsonRequest extends JsonObjectRequest {
    public final BrokerBseOnBoardingActivity activity;

    public OnboardingJsonRequest(String str, JSONObject jSONObject, BrokerBseOnBoardingActivity
            brokerBseOnBoardingActivity, BseKycResponseListener BseKycResponseListener, OnboardingErrorHandler OnboardingErrorHandler) {
        // Method 1 is Volley's POST. The argument order follows JsonObjectRequest: method, URL,
        // body, success listener, error listener.
        super(1, str, jSONObject, BseKycResponseListener, OnboardingErrorHandler);
        this.activity = brokerBseOnBoardingActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.session;
        // The activity's session must be set before the request is queued, or this throws when
        // Volley asks for headers.
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.activity.session;
        Intrinsics.checkNotNull(userSession);
        // Unlike the fragment-based requests, this uses the application context, so cookie
        // handling does not depend on a fragment still being attached.
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
