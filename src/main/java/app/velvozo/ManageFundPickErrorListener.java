package app.velvozo;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import lorvabex.common.velvozo.ManageFundPickActivity;

/**
 * Retry policy of the fund pick list request (the objective picked in ManageFundPickActivity): a
 * 50-second timeout and no second attempt, so an error reaches the request's error listener.
 */
public final class ManageFundPickErrorListener implements RetryPolicy {
    public final ManageFundPickActivity activity;

    public ManageFundPickErrorListener(ManageFundPickActivity activity) {
        this.activity = activity;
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
        throw error;
    }
}
