package app.portfolio;

import app.util.AppUtils;
import app.util.ProgressHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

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
        // Progress is closed before the isAdded() guard so it never stays up after a dropped error.
        ProgressHelper.dismiss();
        if (!this.fragment.isAdded()) {
            return;
        }
        HoldingsFragment holdingsFragment = this.fragment;
        AppUtils.handleVolleyError(volleyError, holdingsFragment.userSession, holdingsFragment.context, "");
    }
}
