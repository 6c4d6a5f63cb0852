package mandaterequest;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/** Retry policy of the mandate image upload. Each attempt waits 50 seconds and nothing is retried. */
public final class ImageUploadRetryPolicy implements RetryPolicy {
    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
