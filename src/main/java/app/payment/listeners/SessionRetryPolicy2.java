package app.payment.listeners;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import lorvabex.activity.AppApplication;

/**
 * Session-expired handling for a PurchaseFragment. Only a 401 shows the dialog, and retry rethrows
 * every error, so Volley does not retry.
 */
public final class SessionRetryPolicy2 implements RetryPolicy {
    public final PurchaseFragment activity;

    public SessionRetryPolicy2(PurchaseFragment purchaseFragment) {
        this.activity = purchaseFragment;
    }

    // An expired session (HTTP 401) asks the user to log in again.
    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            ((AppApplication) this.activity.getActivityContext().getApplication()).showSessionDialog(this.activity.getActivityContext(), this.activity.getString(R.string.txt_session_expired), this.activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw volleyError;
    }

    /**
     * getCurrentTimeout() and getCurrentRetryCount() both return the fixed value 50000.
     */
    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }
}
