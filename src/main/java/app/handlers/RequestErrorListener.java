package app.handlers;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.payment.listeners.AdditionalPurchaseFragment;
import app.util.AppUtils;

/**
 * Error listener of a screen's request; kind picks the screen (each area adds the kinds of its
 * screens). The progress dialog, when given, is closed first.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final Object target;
    public final int kind;
    public final Dialog dialog;

    public RequestErrorListener(Object target, int kind, Dialog dialog) {
        this.target = target;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        switch (kind) {
            case 17: {
                // MFU additional purchase order.
                AdditionalPurchaseFragment fragment = (AdditionalPurchaseFragment) target;
                if (fragment.isAdded()) {
                    AppUtils.handleVolleyError(error, fragment.investor, fragment.hostActivity, "");
                }
                return;
            }
            default:
                throw new IllegalStateException("RequestErrorListener: no handler for kind " + kind);
        }
    }
}
