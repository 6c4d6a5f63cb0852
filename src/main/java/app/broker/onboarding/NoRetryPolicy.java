package app.broker.onboarding;

import f3.RetryPolicy;
import f3.VolleyError;

import xd.Intrinsics;

public final class NoRetryPolicy implements RetryPolicy {

    public NoRetryPolicy() {
    }

    /**
     * retry only checks error for null; h() and j() both return 50000.
     */
    @Override
    public void retry(VolleyError error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public int h() {
        return 50000;
    }

    @Override
    public int j() {
        return 50000;
    }
}
