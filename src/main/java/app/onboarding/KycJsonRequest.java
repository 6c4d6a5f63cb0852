/*
 * Method 1 selects POST, with the given JSONObject as body and the URL taken once from the
 * Ref.ObjectRef at construction. KycResponseListener receives the parsed reply and
 * StateSpinnerListener the errors. Unlike the StringRequest classes here, no response cookies are
 * passed to AppUtils.processAuthCookies.
 */
package app.onboarding;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.common.onboarding.OnBoardingActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;

// POST JsonObjectRequest that sends the session's request headers.
// Response parsing is left to JsonObjectRequest.
public final class KycJsonRequest extends JsonObjectRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // getHeaders runs when Volley sends the request, so the activity's session must be
        // non-null then or this throws NullPointerException.
        UserSession session = activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, session);
    }

    public final OnBoardingActivity activity;

    public KycJsonRequest(Ref.ObjectRef objectRef, JSONObject jSONObject, OnBoardingActivity onBoardingActivity, KycResponseListener kycResponseListener, StateSpinnerListener stateSpinnerListener) {
        super(1, (String) objectRef.element, jSONObject, kycResponseListener, stateSpinnerListener);
        this.activity = onBoardingActivity;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // The override only delegates, leaving JSON parsing and its errors to JsonObjectRequest.
        return super.parseNetworkResponse(response);
    }
}
