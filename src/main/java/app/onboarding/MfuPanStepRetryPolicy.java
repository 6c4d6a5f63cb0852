package app.onboarding;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import lorvabex.common.onboarding.OnBoardingActivity;

/** Retry policy of the PAN step save for MFU accounts. Long timeouts; an expired session (HTTP 401) asks the investor to sign in again. */
public final class MfuPanStepRetryPolicy implements RetryPolicy {
    private final OnBoardingSessionErrorListener policy;

    public MfuPanStepRetryPolicy(OnBoardingActivity activity) {
        this.policy = new OnBoardingSessionErrorListener(activity);
    }

    @Override
    public int getCurrentTimeout() {
        return policy.getCurrentTimeout();
    }

    @Override
    public int getCurrentRetryCount() {
        return policy.getCurrentRetryCount();
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        policy.retry(error);
    }
}
