package lanvara;

import android.app.ProgressDialog;

import app.util.AppUtils;

import f3.Response;
import f3.VolleyError;

public final class LanvaRaErrorListener implements Response.ErrorListener {
    public final LanvaRaFragment fragment;
    public final ProgressDialog dialog;

    public LanvaRaErrorListener(LanvaRaFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed before the n0() check, so the dialog never stays open after a failed request.
        dialog.dismiss();
        // If n0() is false, the error is ignored.
        if(!fragment.n0()) return;
        AppUtils.handleVolleyError(error, fragment.session, fragment.hostActivity, "");
    }
}
