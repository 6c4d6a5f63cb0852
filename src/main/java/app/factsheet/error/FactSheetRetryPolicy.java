package app.factsheet.error;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * retry fails the request without a retry, and both getters report the same 50000 value.
 */
public final class FactSheetRetryPolicy implements RetryPolicy {
    @Override
    public final void retry(VolleyError error) throws VolleyError {
        throw error;
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }
}
