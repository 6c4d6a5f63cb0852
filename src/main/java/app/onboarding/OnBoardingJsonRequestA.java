/*
 * Method 1 selects POST, sending the given JSONObject to the given URL. OnboardingResponseHandler
 * receives the parsed reply and OnBoardingErrorListener the errors. Headers come from the
 * OnBoardingActivity's session and application context when Volley sends the request, so that
 * session must be set by then.
 */
package app.onboarding;

import android.content.Context;

import app.broker.ui.OnboardingResponseHandler;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.common.onboarding.OnBoardingActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;

// POST JsonObjectRequest that sends the session's request headers.
// Response parsing is left to JsonObjectRequest.
public final class OnBoardingJsonRequestA extends JsonObjectRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // A null session makes getHeaders throw NullPointerException.
        UserSession session = activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, session);
    }

    public final OnBoardingActivity activity;

    public OnBoardingJsonRequestA(String str, JSONObject jSONObject, OnBoardingActivity onBoardingActivity, OnboardingResponseHandler onboardingResponseHandler, OnBoardingErrorListener onBoardingErrorListener) {
        super(1, str, jSONObject, onboardingResponseHandler, onBoardingErrorListener);
        this.activity = onBoardingActivity;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Only delegates; unlike the StringRequest classes here, no cookies are handed to
        // AppUtils.processAuthCookies.
        return super.parseNetworkResponse(response);
    }
}
