package app.broker.onboarding;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

/**
 * Retry policy of the NSE onboarding saves: a fixed 50-second timeout and no retry, like the
 * onboarding's other policies.
 */
public final class NseRetryPolicy implements RetryPolicy {
    public final BrokerNseOnBoardingActivity activity;

    public NseRetryPolicy(BrokerNseOnBoardingActivity activity) {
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

    /** No second attempt: the error goes back to the request's error listener. */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
