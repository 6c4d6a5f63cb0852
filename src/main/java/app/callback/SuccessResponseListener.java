package app.callback;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.ProgressHelper;
import dates.DateUtils;
import lorvabex.activity.AppApplication;
import lorvabex.activity.LoginActivity;
import lorvabex.activity.TwoFactorOTPVerifyActivity;

/**
 * Success listener of the Google sign-in (POST GOOGLE_LOGIN with the Google ID token): logs the
 * call, then signs the user in on status 0 (or asks for the second factor when the result carries
 * a token); any other status shows the server's message.
 */
public final class SuccessResponseListener implements Response.Listener<JSONObject> {
    public final LoginActivity activity;
    public final String url;
    public final JSONObject request;

    public SuccessResponseListener(LoginActivity activity, String url, JSONObject request) {
        this.activity = activity;
        this.url = url;
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        ProgressHelper.hide();
        // The ID token is a credential: the logged copy of the request leaves it out.
        activity.sendLoginEvent(url, "{domain=" + request.optString("domain") + ", tokens=****}", String.valueOf(response),
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GOOGLE_LOGIN);
        JSONObject result = response.optJSONObject("result");
        if (response.optInt("status") == 0 && result != null) {
            if (result.has("token")) {
                // A Google sign-in keeps no password for the sign-in after the second factor.
                activity.session.setPassword("");
                Intent intent = new Intent(activity, TwoFactorOTPVerifyActivity.class);
                intent.putExtra("token", result.optString("token"));
                intent.putExtra("mobile", result.optString("mobile"));
                intent.putExtra("domain_name", activity.domain);
                activity.startActivity(intent);
            } else {
                LoginResult.complete(activity, activity.session, result, "", "");
            }
        } else {
            String message = response.optString("message");
            if (!message.equalsIgnoreCase("invalid request")) {
                ((AppApplication) activity.getApplication()).showMessage(activity, "Message", message, "message");
            }
        }
    }
}
