package app.mandate.request;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

/**
 * The timeout is 50000 ms, which is 50 seconds. retry() only checks that the error is not null.
 */
public final class SilentRetryPolicyD implements RetryPolicy {
    @Override
    public final void retry(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }
}
