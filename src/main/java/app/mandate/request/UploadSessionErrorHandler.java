/*
 * Retry policy for the BSE mandate upload screen that turns an HTTP 401 into a session-expired
 * alert on that screen. Because retry always rethrows, Volley passes the first error to the
 * request's error listener instead of sending the request again.
 */
package app.mandate.request;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.client.fragments.mandate.BseUploadMandateActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Allows two retries with a 50-second timeout. A 401 response shows the session-expired alert;
 * retry then rethrows every error.
 */
public final class UploadSessionErrorHandler implements RetryPolicy {
    public final BseUploadMandateActivity activity;

    public UploadSessionErrorHandler(BseUploadMandateActivity bseUploadMandateActivity) {
        this.activity = bseUploadMandateActivity;
    }

    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        Intrinsics.checkNotNullParameter(volleyError, "error");
        // A 401 response means the session has expired
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            // The alert takes its title and message from the screen's own strings and passes
            // "sessionExpired" as the last argument to showAlert.
            new AppApplication().showAlert(this.activity, this.activity.getString(R.string.txt_session_expired), this.activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // The error is rethrown in every case, so no further attempt is made.
        throw volleyError;
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 2;
    }
}
