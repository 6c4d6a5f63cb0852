package app.network;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/** Retry policy of a plain request. Each attempt waits 50 seconds and nothing is retried. */
public final class RequestRetryPolicy implements RetryPolicy {
    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
