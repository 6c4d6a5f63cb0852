package app.mandate.request;

/**
 * Retry policy that returns the fixed value 50000 from both h and j.
 */
public final class MandateRetryPolicy implements f3.s_2 {
    // Nothing is done with the error.
    @Override
    public final void f(f3.v_2 error) {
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
