/*
 * Sends a JSON object by POST and builds its headers from the onboarding activity's user session
 * each time the request asks for them, through the shared header helper. Parsing is passed
 * straight to the standard JSON object request, so success and error results reach the given
 * listeners unchanged.
 */
package app.onboarding;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.common.onboarding.OnBoardingActivity;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;

public final class OnBoardingPostRequest extends JsonObjectRequest {
    /**
     * Held for its session and application context, which getHeaders reads every time it runs.
     */
    public final OnBoardingActivity activity;

    @Override
    public final Map<String, String> getHeaders() {

        UserSession session = this.activity.session;

        // getHeaders throws NullPointerException if the activity has no session at the moment
        // headers are built.
        Objects.requireNonNull(session);
        OnBoardingActivity activity = this.activity;
        Context context = activity.getApplicationContext();

        Map<String, String> headers = AppUtils.getRequestHeaders(context, session);
        return headers;
    }

    public OnBoardingPostRequest(String url,
                                 JSONObject jsonObject,
                                 OnBoardingActivity activity,
                                 JointHolderSaveListener listener,
                                 StateSpinnerListener errorListener) {

        // The method is fixed to POST; the listeners given here get the parsed response or the
        // error.
        super(Request.Method.POST, url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        Response<JSONObject> response = super.parseNetworkResponse(networkResponse);
        return response;
    }
}
