package app.broker.ui;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/** Retry policy of the saved UCC details request of the BSE personal step: one attempt that waits up to 50 s. */
public final class EditStepRetryPolicy implements RetryPolicy {

    public EditStepRetryPolicy() {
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
