package callback;

import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import lorvabex.activity.MobileVerificationActivity;

/**
 * Two listeners of the OTP resend on MobileVerificationActivity: onResponse is the reply to the
 * resend of the login OTP (POST SEND_LOGIN_OTP_PATH; a new token replaces the old one), and
 * onErrorResponse the failed resend of either OTP.
 */
public final class OtpErrorListener implements Response.Listener<String>, Response.ErrorListener {
    public final MobileVerificationActivity activity;

    public OtpErrorListener(MobileVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.binding.secondaryLoader.hide();
        activity.binding.messageText.setVisibility(View.VISIBLE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") == 0) {
                JSONObject result = json.optJSONObject("result");
                if (result != null && result.has("token")) {
                    activity.token = result.optString("token");
                }
                AppUtils.showSuccessSnackbar(activity.binding.messageText, "Otp sent!", activity);
            } else {
                View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                AppUtils.showSnackbarWithAction(content, ContextCompat.getColor(activity, R.color.errorColor),
                        json.optString("message"), ContextCompat.getColor(activity, R.color.white), activity);
            }
        } catch (JSONException ignored) {
            // a reply that is not JSON leaves the screen as it is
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
