package app.callbacks;

import app.util.AppUtils;

public final class RequestErrorListener2 implements f3.q_2.a_2 {
    public final InvestmentTypeScreen this$0;

    @Override
    public final void a(final f3.v_2 volleyError) {
        // Loading is cleared before the n0() check, so it resets even when the handler returns
        // early.
        this.this$0.setLoading(false);
        if (!this.this$0.n0()) {
            return;
        }
        final InvestmentTypeScreen this$0 = this.this$0;
        AppUtils.handleRequestError(volleyError, this$0.userSession, this$0.hostActivity, "");
    }

    public RequestErrorListener2(final InvestmentTypeScreen this$0) {
        this.this$0 = this$0;
    }
}
