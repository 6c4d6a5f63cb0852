package bankrequest;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.client.bank.AddBankActivity;

/**
 * Error handling of the add-bank request: a 401 asks the user to log in again; no request is
 * retried (the error goes on to the error listener).
 */
public final class BankAddListener implements RetryPolicy {
    public final AddBankActivity activity;

    public BankAddListener(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            // Volley calls this on its network thread; the dialog is shown on the main thread.
            activity.runOnUiThread(() -> ((AppApplication) activity.getApplication()).showSessionExpiredDialog(activity,
                    activity.getString(R.string.txt_session_expired),
                    activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired"));
        }
        throw error;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
