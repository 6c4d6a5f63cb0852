package app.broker.onboarding;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/** Retry policy of the PAN status check of the PAN step: one attempt that waits up to 50 s. */
public final class RequestRetryPolicy implements RetryPolicy {
    public final NseStep1PanFragment fragment;

    public RequestRetryPolicy(NseStep1PanFragment fragment) {
        this.fragment = fragment;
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
