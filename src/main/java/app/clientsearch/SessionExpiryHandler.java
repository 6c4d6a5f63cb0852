/*
 * Volley retry policy for ObjectiveListFragment requests that shows a session-expired dialog on
 * HTTP 401 and then rethrows the error, so no request is retried.
 */
package app.clientsearch;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class SessionExpiryHandler implements RetryPolicy {
    public final ObjectiveListFragment owner;

    public SessionExpiryHandler(ObjectiveListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void retry(VolleyError volleyError) {
        NetworkResponse networkResponse = volleyError.networkResponse;
        // 401 응답이면 세션 만료 안내를 띄운다.
        if (networkResponse != null && networkResponse.statusCode == 401) {
            AppApplication appApplication = (AppApplication) this.owner.requireActivity().getApplication();
            appApplication.showSessionExpiredDialog(this.owner.requireActivity(), this.owner.getString(R.string.txt_session_expired), this.owner.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // Volley stops retrying when retry throws; the generic rethrow lets the checked
        // VolleyError pass even though this override declares no throws clause.
        SessionExpiryHandler.<RuntimeException>rethrow(volleyError);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }

    @Override
    public final int getCurrentTimeout() {
        // Volley reads this as a timeout in milliseconds, so 50000 means 50 seconds.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        // The count is only reported here; whether another attempt happens is decided by retry,
        // which always throws.
        return 50000;
    }
}
