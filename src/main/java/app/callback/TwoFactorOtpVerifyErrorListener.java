/*
 * Handles errors from the two-factor OTP verification. It dismisses the progress dialog if there
 * is one, then hands the error, session and application context to AppUtils.handleVolleyError with
 * an empty tag.
 */
package app.callback;

import android.app.ProgressDialog;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import lorvabex.activity.TwoFactorOTPVerifyActivity;

public class TwoFactorOtpVerifyErrorListener implements Response.ErrorListener {
    private final TwoFactorOTPVerifyActivity activity;
    private final ProgressDialog progressDialog;
    public TwoFactorOtpVerifyErrorListener(TwoFactorOTPVerifyActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;

    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The null check lets the listener be built without a dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AppUtils.handleVolleyError(
                error,
                activity.session,
                activity.getApplicationContext(),
                ""
        );
    }
}
