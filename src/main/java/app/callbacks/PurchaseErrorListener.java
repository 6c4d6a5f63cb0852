package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import app.util.ProgressHelper;

/**
 * Error side of AdditionalStpFragment's requests (kind 0 the STP order, 1 the broker's ARN list,
 * 2 the target scheme list, 3 the systematic details): the progress closes and the error is
 * reported while the screen is shown.
 */
public final class PurchaseErrorListener implements Response.ErrorListener {
    public final AdditionalStpFragment fragment;
    public final int kind;

    public PurchaseErrorListener(AdditionalStpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProgressHelper.hide();
        if (fragment.isAdded() && fragment.investor != null) {
            AppUtils.handleVolleyError(error, fragment.investor, fragment.requireActivity(), "");
        }
    }
}
