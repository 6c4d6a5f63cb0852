/*
 * A Volley retry policy that never retries, because retry rethrows every error it gets.
 */
package app.mandate.request;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class MandateRetryPolicy implements RetryPolicy {
    // The error fails the request without a retry.
    @Override
    public final void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public final int getCurrentTimeout() {
        // Each attempt gets 50 seconds, in milliseconds.
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }
}
