/*
 * Handles errors from the valuation report request on the filter screen. It closes the shared
 * progress dialog, then, if the fragment is still attached, hands the error to the shared Volley
 * handler with the fragment's session and context.
 */
package app.portfolio;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PortfolioErrorListener implements Response.ErrorListener {
    public final PortfolioFilterFragment fragment;
    public final ProgressDialog progressDialog;

    public PortfolioErrorListener(PortfolioFilterFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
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
        PortfolioFilterFragment portfolioFilterFragment = this.fragment;
        // Runs only while the fragment is attached, so its session and context come from a live
        // fragment.
        AppUtils.handleVolleyError(volleyError, portfolioFilterFragment.userSession, portfolioFilterFragment.context, "");
    }
}
