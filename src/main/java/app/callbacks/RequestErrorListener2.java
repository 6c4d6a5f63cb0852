package app.callbacks;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestErrorListener2 implements Response.ErrorListener {
    public final InvestmentTypeScreen this$0;

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        // Loading is cleared before the isAdded() check, so it resets even when the handler returns
        // early.
        this.this$0.setLoading(false);
        if (!this.this$0.isAdded()) {
            return;
        }
        final InvestmentTypeScreen this$0 = this.this$0;
        AppUtils.handleRequestError(volleyError, this$0.userSession, this$0.hostActivity, "");
    }

    public RequestErrorListener2(final InvestmentTypeScreen this$0) {
        this.this$0 = this$0;
    }
}
