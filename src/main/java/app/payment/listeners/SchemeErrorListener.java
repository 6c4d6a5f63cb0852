/*
 * Error listener of an OrderActivity's scheme detail request, paired with
 * OrderInvestmentTypeListener in ParamsRequest4; it passes the error with userSession and context
 * to AppUtils.handleVolleyError unless isActive() returns false.
 */
package app.payment.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.AppUtils;

public final class SchemeErrorListener implements Response.ErrorListener {
    public final OrderActivity activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (!this.activity.isActive()) {
            return;
        }
        AppUtils.handleVolleyError(volleyError, this.activity.userSession, this.activity.context, "");
    }

    public SchemeErrorListener(OrderActivity orderActivity) {
        this.activity = orderActivity;
    }
}
