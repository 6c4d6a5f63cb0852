/*
 * Posts a JSON body through Volley for the onboarding screen. Replies go to the CallbackDispatcher
 * and errors go to the OnBoardingErrorListener passed in. Volley asks for headers when it sends
 * the request, and they are rebuilt then from the activity's session, so the activity must hold a
 * non-null session until the request goes out.
 */
package app.onboarding;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.ui.callbacks.CallbackDispatcher;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class OnBoardingRequest extends JsonObjectRequest {
    public final OnBoardingActivity activity;

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }

    public OnBoardingRequest(String url, JSONObject jsonObject, OnBoardingActivity onBoardingActivity, CallbackDispatcher callbackDispatcher, OnBoardingErrorListener onBoardingErrorListener) {
        // Method code 1 is Volley's Request.Method.POST.
        super(1, url, jsonObject, callbackDispatcher, onBoardingErrorListener);
        this.activity = onBoardingActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession session = this.activity.session;
        // A null session throws NullPointerException here, while Volley builds the request, so the
        // request is never sent without headers.
        Intrinsics.checkNotNull(session);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, session);
    }
}
