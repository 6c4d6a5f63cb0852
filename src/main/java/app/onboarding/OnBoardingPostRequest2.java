/*
 * JSON POST request for OnBoardingActivity, wired to an OnBoardingResponseListener on success and
 * an OnBoardingDismissErrorListener on failure. Its headers are taken from the activity's session
 * when Volley sends it.
 */
package app.onboarding;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import callbacks.OnBoardingResponseListener;
import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.json.JSONObject;

public final class OnBoardingPostRequest2 extends JsonObjectRequest {
    public final OnBoardingActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        UserSession session = this.activity.session;
        // A null session when the headers are requested makes checkNotNull throw.
        Intrinsics.checkNotNull(session);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, session);
    }

    public OnBoardingPostRequest2(String url, JSONObject body, OnBoardingActivity activity, OnBoardingResponseListener listener, OnBoardingDismissErrorListener errorListener) {
        // Method 1 is Volley's POST; the body is sent as the request's JSON.
        super(1, url, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }
}
