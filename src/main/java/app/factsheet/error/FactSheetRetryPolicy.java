package app.factsheet.error;

import f3.RetryPolicy;
import f3.VolleyError;

/**
 * retry ignores the error, and both getters report the same 50000 value.
 */
public final class FactSheetRetryPolicy implements RetryPolicy {
    @Override
    public final void retry(VolleyError error) {
    }

    @Override
    public final int h() {
        return 50000;
    }

    @Override
    public final int j() {
        return 50000;
    }
}
