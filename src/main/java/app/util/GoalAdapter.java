package app.util;

import android.content.Context;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy of the session refresh: like the screens' policies, a 401 shows the session-expired
 * dialog and the timeout is 50 seconds; it is not retried.
 */
public final class GoalAdapter implements RetryPolicy {
    private final Context context;

    public GoalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) context.getApplicationContext()).showAlertDialog(context,
                    context.getString(R.string.txt_session_expired),
                    context.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw error;
    }
}
