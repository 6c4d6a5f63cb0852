/*
 * Handles a Volley failure of the portfolio report download: the progress dialog closes and
 * AppUtils.handleVolleyError reports the error with the fragment's session and an empty string.
 */
package app.ui.broker;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

/** The report download failed: the progress closes and the error is shown. */
public final class ReportDownloadErrorListener implements Response.ErrorListener {
    public final BrokerReportFragment fragment;
    public final ProgressDialog progress;

    public ReportDownloadErrorListener(BrokerReportFragment fragment, ProgressDialog progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // requireActivity throws when the fragment has been detached while the request was
        // running, so the error is reported only while it is still added.
        if (fragment.isAdded()) {
            AppUtils.handleVolleyError(error, fragment.session, fragment.requireActivity(), "");
        }
    }
}
