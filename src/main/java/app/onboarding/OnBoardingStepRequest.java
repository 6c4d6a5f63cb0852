package app.onboarding;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import app.callback.ApiRequestBuilder;
import lorvabex.common.onboarding.OnBoardingActivity;

/** Saves the nominee step: POST with the session's headers; the response cookies go back to the session. */
public final class OnBoardingStepRequest extends JsonObjectRequest {
    public final OnBoardingActivity activity;

    public OnBoardingStepRequest(String url, JSONObject body, OnBoardingActivity activity, ApiRequestBuilder listener, StepErrorListener errorListener) {
        super(1, url, body, (Response.Listener) listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        UserSession session = activity.session;
        Context context = activity.getApplicationContext();
        return AppUtils.getRequestHeaders(context, session);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(activity.session, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
