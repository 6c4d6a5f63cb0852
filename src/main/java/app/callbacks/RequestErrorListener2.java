package app.callbacks;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestErrorListener2 implements Response.ErrorListener {
    public final InvestmentTypeScreen screen;

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        // Loading is cleared before the isAdded() check, so it resets even when the handler returns
        // early.
        this.screen.setLoading(false);
        if (!this.screen.isAdded()) {
            return;
        }
        final InvestmentTypeScreen screen = this.screen;
        AppUtils.handleRequestError(volleyError, screen.userSession, screen.hostActivity, "");
    }

    public RequestErrorListener2(final InvestmentTypeScreen screen) {
        this.screen = screen;
    }
}
