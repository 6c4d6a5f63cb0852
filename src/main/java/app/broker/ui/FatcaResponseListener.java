package app.broker.ui;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * The country list request of the BSE FATCA step: as its retry policy, one attempt that waits up
 * to 50 s; as its reply listener (OnboardingStringRequest), the reply goes to
 * CountryListResponseListener, which fills the step's country lists.
 */
public final class FatcaResponseListener implements RetryPolicy, Response.Listener<String> {
    public final BrokerBseFatcaFragment fragment;

    public FatcaResponseListener(BrokerBseFatcaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        new CountryListResponseListener(fragment).onResponse(response);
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
