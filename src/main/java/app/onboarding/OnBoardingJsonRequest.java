/*
 * POST request with a JSON body for onboarding calls. Success goes to the supplied MultiCallback
 * and errors go to the JsonErrorListener. Headers are rebuilt on every send from the activity's
 * application context and its session.
 */
package app.onboarding;

import android.content.Context;

import app.callbacks.MultiCallback;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.common.onboarding.OnBoardingActivity;

import java.util.Map;

import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingJsonRequest extends JsonObjectRequest {
    public final OnBoardingActivity activity;

    public OnBoardingJsonRequest(String url, JSONObject body, OnBoardingActivity onBoardingActivity, MultiCallback multiCallback, JsonErrorListener jsonErrorListener) {
        super(1, url, body, multiCallback, jsonErrorListener);
        this.activity = onBoardingActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.session;
        // A null session throws when Volley asks for headers, so the session must exist by the
        // time the request is sent.
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        // Parsing is left to JsonObjectRequest unchanged; unlike IinRequest, no cookie handling
        // runs on responses.
        return super.parseNetworkResponse(networkResponse);
    }
}
