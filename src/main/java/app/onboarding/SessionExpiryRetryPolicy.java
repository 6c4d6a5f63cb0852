package app.onboarding;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy tied to a ClientIinFragment that shows the session-expired alert through the
 * application object.
 */
public final class SessionExpiryRetryPolicy implements RetryPolicy {
   public final ClientIinFragment fragment;

   public SessionExpiryRetryPolicy(ClientIinFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final int getCurrentRetryCount() {
      // A fixed 50000, whatever the number of attempts made.
      return 50000;
   }

   @Override
   public final int getCurrentTimeout() {
      // Volley reads this in milliseconds, so 50000 is 50 seconds.
      return 50000;
   }

   // An unauthorized response means the session has expired, so the user is asked to log in again.
   @Override
   public final void retry(VolleyError error) throws VolleyError {
      // Only a 401 shows the alert. Every error then fails the request without a retry.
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
