package app.broker.ui;

import f3.s_2;
import f3.v_2;

/**
 * f ignores its argument and changes no state, so h() and j() always return the same 50000.
 */
public final class FixedTimeoutRetryPolicy implements s_2 {

    @Override
    public void f(v_2 volleyError) {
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
