package login;

import android.app.Dialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUrls;
import dates.DateUtils;
import lorvabex.activity.AppApplication;
import lorvabex.activity.ForgotPasswordActivity;

/**
 * Success listener of the forgot-password request (ViewClickDispatcher case 2; kind 0): closes the
 * progress dialog, logs the reply, and on status 0 tells the user that the reset link was sent;
 * otherwise shows the server's message.
 */
public final class AccountTypeSpinnerListener implements Response.Listener<String> {
    public final ForgotPasswordActivity activity;
    public final Dialog progressDialog;
    public final String url;
    public final int kind;

    public AccountTypeSpinnerListener(ForgotPasswordActivity activity, Dialog progressDialog, String url, int kind) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        activity.logApiRequest(url, "", response, DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.FORGOT_PASSWORD);
        try {
            JSONObject json = new JSONObject(response);
            String message = json.optString("message");
            if (json.optInt("status", -1) == 0) {
                activity.showResetLinkSent(message);
            } else {
                ((AppApplication) activity.getApplication()).showMessage(activity, "Message", message, "message");
            }
        } catch (JSONException ignored) {
            // a reply that is not JSON leaves the screen as it is
        }
    }
}
