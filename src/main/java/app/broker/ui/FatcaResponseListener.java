package app.broker.ui;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/** Retry policy of the country list request of the BSE FATCA step: one attempt that waits up to 50 s. */
public final class FatcaResponseListener implements RetryPolicy {
    public final BrokerBseFatcaFragment fragment;

    public FatcaResponseListener(BrokerBseFatcaFragment fragment) {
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
