package app.broker.ui;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * retry rethrows its argument and changes no state, so getCurrentTimeout() and getCurrentRetryCount() always return the same 50000.
 */
public final class FixedTimeoutRetryPolicy implements RetryPolicy {

    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        throw volleyError;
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
