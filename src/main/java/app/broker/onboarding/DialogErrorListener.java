package app.broker.onboarding;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/** Retry policy of the personal-info step's client-details request: one attempt that waits up to 50 s. */
public final class DialogErrorListener implements RetryPolicy {
    public final BrokerPersonalInfoFragment owner;

    public DialogErrorListener(BrokerPersonalInfoFragment owner) {
        this.owner = owner;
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
