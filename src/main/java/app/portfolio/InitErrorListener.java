package app.portfolio;

import app.util.AppUtils;
import app.util.ProgressHelper;

import f3.Response;
import f3.VolleyError;

/**
 * Error side of HoldingsStringRequest.
 */
public final class InitErrorListener implements Response.ErrorListener {
    public final HoldingsFragment fragment;

    public InitErrorListener(HoldingsFragment holdingsFragment) {
        this.fragment = holdingsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Progress is closed before the n0() guard so it never stays up after a dropped error.
        ProgressHelper.dismiss();
        if (!this.fragment.n0()) {
            return;
        }
        HoldingsFragment holdingsFragment = this.fragment;
        AppUtils.handleVolleyError(volleyError, holdingsFragment.userSession, holdingsFragment.context, "");
    }
}
