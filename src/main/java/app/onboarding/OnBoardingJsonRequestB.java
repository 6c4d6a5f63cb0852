/*
 * Method 1 selects POST with the given JSONObject as body. The ApiRequestBuilder serves as the
 * success listener and OnBoardingRequestErrorListener as the error listener. Headers are built
 * from the activity's session when Volley sends the request.
 */
package app.onboarding;

import android.content.Context;

import app.callback.ApiRequestBuilder;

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
public final class OnBoardingJsonRequestB extends JsonObjectRequest {
    @Override
    public final Map<String, String> getHeaders() {
        UserSession session = activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The activity's session must be non-null when this runs, or the check above throws
        // NullPointerException.
        return AppUtils.getRequestHeaders(applicationContext, session);
    }

    public final OnBoardingActivity activity;

    public OnBoardingJsonRequestB(String str, JSONObject jSONObject, OnBoardingActivity onBoardingActivity, ApiRequestBuilder apiRequestBuilder, OnBoardingRequestErrorListener errorListener) {
        // The builder is cast to Response.Listener when the request is built, so a builder that is
        // not a listener fails here with ClassCastException.
        super(1, str, jSONObject, (Response.Listener) apiRequestBuilder, errorListener);
        this.activity = onBoardingActivity;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Parsing is left entirely to JsonObjectRequest; no cookie handling happens here.
        return super.parseNetworkResponse(response);
    }
}
