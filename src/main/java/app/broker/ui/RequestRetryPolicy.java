/*
 * Volley retry policy with a 50000 ms timeout and a retry count of 0. It rethrows any error it is
 * given, so a request that fails or times out is not sent again.
 */
package app.broker.ui;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class RequestRetryPolicy implements RetryPolicy {
    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        Intrinsics.checkNotNullParameter(volleyError, "error");
        throw volleyError;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }
}
