/*
 * Volley retry policy under which the first failure ends the request, because retry rethrows the
 * error it receives; Volley reads the timeout as milliseconds.
 */
package app.broker.onboarding;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return the fixed 50000 on every call.
 */
public final class TimeoutRetryPolicy implements RetryPolicy {
    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        // A null error fails here with NullPointerException instead of being rethrown.
        Intrinsics.checkNotNullParameter(error, "error");
        throw error;
    }
}
