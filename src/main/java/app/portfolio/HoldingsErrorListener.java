/*
 * Hands failures of the holdings list request to the app's shared Volley error handling, using the
 * fragment's session and context, but only while the fragment is still attached to its activity.
 */
package app.portfolio;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class HoldingsErrorListener implements Response.ErrorListener {
    public final HoldingsFragment fragment;

    public HoldingsErrorListener(HoldingsFragment holdingsFragment) {
        this.fragment = holdingsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // When the isAdded() guard fails, the error is dropped with no message.
        if (!this.fragment.isAdded()) {
            return;
        }
        // The fragment's session and context are read only after the guard, so a detached
        // fragment's fields are never used.
        HoldingsFragment holdingsFragment = this.fragment;
        AppUtils.handleVolleyError(volleyError, holdingsFragment.userSession, holdingsFragment.context, "");
    }
}
