package callback;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import org.json.JSONObject;

import app.callback.LoginResult;
import app.util.AppUtils;
import lorvabex.activity.MobileVerificationActivity;
import lorvabex.activity.TwoFactorOTPVerifyActivity;

/**
 * Two listeners of the mobile login (MobileVerificationActivity, type "login"):
 * onResponse is the reply to the OTP check (POST VERIFY_LOGIN_OTP_PATH): status 0 signs the user
 * in, or asks for the second factor when the result carries a token; any other status shows the
 * server's message. onErrorResponse is the failed resend of the login OTP.
 */
public final class OtpResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final MobileVerificationActivity activity;

    public OtpResponseListener(MobileVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppUtils.saveRefreshKey(activity.sessionStore);
        activity.binding.primaryLoader.hide();
        activity.binding.confirmButton.setText(activity.getString(R.string.verify));
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        JSONObject result = response.optJSONObject("result");
        if (response.optInt("status") == 0 && result != null) {
            // A mobile login keeps no password.
            activity.sessionStore.setPassword("");
            if (result.has("token")) {
                Intent intent = new Intent(activity, TwoFactorOTPVerifyActivity.class);
                intent.putExtra("token", result.optString("token"));
                intent.putExtra("mobile", activity.mobile);
                intent.putExtra("domain_name", activity.domainName);
                activity.startActivity(intent);
            } else {
                LoginResult.complete(activity, activity.sessionStore, result, "", "");
            }
        } else {
            View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            AppUtils.showSnackbarWithAction(content, ContextCompat.getColor(activity, R.color.errorColor),
                    response.optString("message"), ContextCompat.getColor(activity, R.color.white), activity);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.binding.secondaryLoader.hide();
        activity.binding.messageText.setVisibility(View.VISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        AppUtils.handleVolleyError(error, activity.sessionStore, activity.getApplicationContext(), "");
    }
}
