/*
 * Volley error listener that closes a progress dialog and then reports the failure through
 * AppUtils.handleVolleyError, using the host screen's session and hostActivity.
 */
package app.callbacks;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class ProgressDismissCallback implements Response.ErrorListener {
    public final InvestmentTypeScreen host;
    public final ProgressDialog pd;

    public ProgressDismissCallback(InvestmentTypeScreen host, ProgressDialog pd) {
        this.host = host;
        this.pd = pd;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The dialog is always dismissed; the error is reported only when host.isAdded() returns true.
        pd.dismiss();
        if (host.isAdded()) {
            // session and hostActivity are read from host when the error arrives.
            AppUtils.handleVolleyError(volleyError, host.session, host.hostActivity, "");
        }
    }
}
