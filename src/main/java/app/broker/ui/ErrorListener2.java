package app.broker.ui;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

/**
 * Retry policy of the BSE onboarding's video KYC request: a fixed 50-second timeout and no retry, like the
 * onboarding's other policies.
 */
public final class ErrorListener2 implements RetryPolicy {
    public final BrokerBseOnBoardingActivity activity;

    public ErrorListener2(BrokerBseOnBoardingActivity activity) {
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
