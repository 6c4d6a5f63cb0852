package app.broker.onboarding;

import f3.s_2;
import f3.v_2;
import xd.j_2;

/**
 * h() and j() both return the fixed 50000 on every call.
 */
public final class TimeoutRetryPolicy implements s_2 {
    @Override
    public final int h() {
        return 50000;
    }

    @Override
    public final int j() {
        return 50000;
    }

    @Override
    public final void f(v_2 error) {
        j_2.f(error, "error");
    }
}
