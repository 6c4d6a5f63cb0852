/*
 * Volley POST for onboarding steps that reads the host activity's session when it builds headers
 * and when it parses a reply. The reply's auth cookies are written back into that session, and
 * parsing is then left to JsonObjectRequest.
 */
package app.onboarding;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.common.onboarding.OnBoardingActivity;

/** An onboarding step's JSON POST with the session's headers; the response cookies go back to the session. */
public final class OnboardingJsonRequest extends JsonObjectRequest {
    public final OnBoardingActivity activity;

    public OnboardingJsonRequest(String url, JSONObject body, OnBoardingActivity activity, Response.Listener listener, Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST.
        super(1, url, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The session is read at send time, so a session replaced on the activity after
        // construction is the one used.
        UserSession session = activity.session;
        Context context = activity.getApplicationContext();
        return AppUtils.getRequestHeaders(context, session);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Cookies are stored before the JSON parse; a body that fails to parse still updates the
        // session.
        AppUtils.processAuthCookies(activity.session, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
