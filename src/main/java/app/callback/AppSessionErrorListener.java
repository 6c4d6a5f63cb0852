/*
 * A Volley retry policy for requests owned by the application object. Each attempt gets a
 * 50-second timeout. On any failure it shows a session-expired alert when the server answered 401,
 * then rethrows so that Volley delivers the error.
 */
package app.callback;

import com.iw.ninestar.R;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import lorvabex.activity.AppApplication;

public class AppSessionErrorListener implements RetryPolicy {

    /**
     * Used both to show the alert and to look up the dialog strings from its resources.
     */
    private final AppApplication application;

    public AppSessionErrorListener(AppApplication application) {
        this.application = application;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {

        // A 401 shows the session-expired dialog on the application context. Every error then
        // fails the request without a retry.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {

            // The dialog is shown on the application context rather than an activity, and the
            // "sessionExpired" tag is passed through to showAlertDialog.
            application.showAlertDialog(

                    application.getApplicationContext(),

                    application.getString(
                            R.string.txt_session_expired
                    ),

                    application.getString(
                            R.string.txt_please_login_again_for_continue
                    ),

                    "sessionExpired"
            );
        }
        throw error;
    }

    @Override
    public int getCurrentTimeout() {

        // The value is in milliseconds, so 50000 is 50 seconds per attempt.
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {

        // retry above ends the request on the first failure whatever this returns, so this count
        // never leads to a re-send.
        return 2;
    }
}
