package app.portfolio;

import app.util.AppUtils;

import f3.Response;
import f3.VolleyError;

/**
 * Error side of HoldingsRequest. There is no progress dialog to dismiss here.
 */
public final class HoldingsErrorListener implements Response.ErrorListener {
    public final HoldingsFragment fragment;

    public HoldingsErrorListener(HoldingsFragment holdingsFragment) {
        this.fragment = holdingsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // When the n0() guard fails, the error is dropped with no message.
        if (!this.fragment.n0()) {
            return;
        }
        HoldingsFragment holdingsFragment = this.fragment;
        AppUtils.handleVolleyError(volleyError, holdingsFragment.userSession, holdingsFragment.context, "");
    }
}
