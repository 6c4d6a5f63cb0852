package lorvabex.client.home;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy with fixed values of 50000 whose retry hook surfaces the
 * "Session Expired" alert when a network call returns 401.
 */
public final class PerformanceReportSessionRetryPolicy
        implements com.android.volley.RetryPolicy {

    public final PerformanceReportFragment owner;

    /**
     * @param owner the fragment that shows the alert
     */
    public PerformanceReportSessionRetryPolicy(PerformanceReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
        // An error without a network response throws inside this try. The catch swallows it and no
        // alert is shown.
        try {
            int errStatusCode = error.networkResponse.statusCode;

            // If error code is 401 then show session expired alert
            int ConstUnAuthorizedStatus = 401;
            // Only 401 shows the alert.
            if (errStatusCode == ConstUnAuthorizedStatus) {
                AppApplication application =
                        owner.appApplication;
                // appApplication must be non-null. Otherwise the exception is caught and no alert
                // appears.
                kotlin.jvm.internal.Intrinsics.checkNotNull(application);
                PerformanceReportFragment
                        fragment = owner;
                String title = fragment.getString(
                        R.string.txt_session_expired
                );
                String message =
                        fragment.getString(
                                R.string.txt_please_login_again_for_continue
                        );
                application.showAlert(
                        fragment.context,
                        title,
                        message,
                        "sessionExpired"
                );
            }
        } catch (Exception ignored) {
        }
        throw error;
    }

    /**
     * Both methods below return the same constant on every call. Nothing in this class changes it.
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
