package kyc;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import lorvabex.common.checkkyc.DoKycForm;

/** Retry policy of the KYC form's video KYC request: one attempt that waits up to 50 s. */
public final class RequestRetryPolicy implements RetryPolicy {
    public final DoKycForm activity;

    public RequestRetryPolicy(DoKycForm activity) {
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
