package app.broker.onboarding;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class NoRetryPolicy2 implements RetryPolicy {

    public NoRetryPolicy2() {
    }

    /**
     * retry checks error for null and rethrows it; getCurrentTimeout() and getCurrentRetryCount() both return 50000.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        Intrinsics.checkNotNullParameter(error, "error");
        throw error;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
