package app.callback;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUrls;
import dates.DateUtils;
import lorvabex.activity.AppApplication;
import lorvabex.activity.TwoFactorOTPVerifyActivity;

/**
 * Success listener of the two-factor OTP check: status 0 signs the user in with the credentials
 * stored when the first factor passed; any other status shows the server's message.
 */
public final class TwoFactorOtpVerifyListener implements Response.Listener<String> {
    public final TwoFactorOTPVerifyActivity activity;
    public final ProgressDialog progressDialog;
    public final String url;

    public TwoFactorOtpVerifyListener(TwoFactorOTPVerifyActivity activity, ProgressDialog progressDialog, String url) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        activity.saveApiLog(url, "POST VERIFY OTP", response, DateUtils.formatTimestamp(System.currentTimeMillis()),
                ApiUrls.VERIFY_LOGIN_OTP_PATH);
        try {
            JSONObject json = new JSONObject(response);
            JSONObject result = json.optJSONObject("result");
            if (json.optInt("status") == 0 && result != null) {
                LoginResult.complete(activity, activity.session, result, activity.session.getUserName(),
                        activity.session.getPassword());
            } else {
                ((AppApplication) activity.getApplication()).showMessage(activity, "Message", json.optString("message"), "message");
            }
        } catch (JSONException ignored) {
            // a reply that is not JSON leaves the screen as it is
        }
    }
}
