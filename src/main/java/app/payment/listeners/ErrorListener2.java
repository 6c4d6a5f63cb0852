package app.payment.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.AppUtils;

/**
 * No progress dialog here. Errors are handled only while the PurchaseFragment is active.
 */
public final class ErrorListener2 implements Response.ErrorListener {
    public final PurchaseFragment activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (!this.activity.isActive()) {
            return;
        }
        AppUtils.handleVolleyError(volleyError, this.activity.investor, this.activity.hostActivity, "");
    }

    public ErrorListener2(PurchaseFragment purchaseFragment) {
        this.activity = purchaseFragment;
    }
}
