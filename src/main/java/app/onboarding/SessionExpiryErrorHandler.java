package app.onboarding;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy bound to a ClientIinFragment. On a 401 it raises the session-expired alert via the
 * application.
 */
public final class SessionExpiryErrorHandler implements RetryPolicy {
   public final ClientIinFragment fragment;

   public SessionExpiryErrorHandler(ClientIinFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final int getCurrentRetryCount() {
      // Always reports 50000, whatever the number of attempts.
      return 50000;
   }

   @Override
   public final int getCurrentTimeout() {
      // Volley treats this as milliseconds, so 50000 means a 50-second timeout.
      return 50000;
   }

   // An unauthorized response means the session has expired, so the user is asked to log in again.
   @Override
   public final void retry(VolleyError error) throws VolleyError {
      // Only a 401 reaches the alert. Every error then fails the request without a retry.
      if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
         AppApplication application = (AppApplication)this.fragment.activity.getApplication();
         ClientIinFragment client = this.fragment;
         int titleRes = R.string.txt_session_expired;
         String title = client.getString(titleRes);
         int messageRes = R.string.txt_please_login_again_for_continue;
         String message = this.fragment.getString(messageRes);
         application.showAlertDialog(client.activity, title, message, "sessionExpired");
      }
      throw error;
   }
}
