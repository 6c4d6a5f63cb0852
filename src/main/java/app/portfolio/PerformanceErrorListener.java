/*
 * Handles errors from the performance request. It closes the progress dialog it was given, then,
 * if the portfolio fragment is still attached, passes the error to the shared Volley handler with
 * the fragment's session and context.
 */
package app.portfolio;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PerformanceErrorListener implements Response.ErrorListener {
    public final PortfolioFragment fragment;
    public final ProgressDialog progressDialog;

    public PerformanceErrorListener(PortfolioFragment portfolioFragment, ProgressDialog progressDialog) {
        this.fragment = portfolioFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Dismissed before the isAdded() guard so the spinner closes even when the error goes no
        // further.
        Dialog dialog = this.progressDialog;
        // The null check lets this listener be built without a dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!this.fragment.isAdded()) {
            return;
        }
        PortfolioFragment portfolioFragment = this.fragment;
        // Reached only while the fragment is attached, so its session and context are read from a
        // live fragment.
        AppUtils.handleVolleyError(volleyError, portfolioFragment.userSession, portfolioFragment.context, "");
    }
}
