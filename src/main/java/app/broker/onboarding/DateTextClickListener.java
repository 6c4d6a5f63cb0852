package app.broker.onboarding;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/** Retry policy of the joint holders' PAN check: one attempt that waits up to 50 s. */
public final class DateTextClickListener implements RetryPolicy {

    public DateTextClickListener() {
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
