package lanvara;

import android.app.ProgressDialog;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LanvaRaErrorListener implements Response.ErrorListener {
    public final LanvaRaFragment fragment;
    public final ProgressDialog dialog;

    public LanvaRaErrorListener(LanvaRaFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed before the isAdded() check, so the dialog never stays open after a failed request.
        dialog.dismiss();
        // If isAdded() is false, the error is ignored.
        if(!fragment.isAdded()) return;
        AppUtils.handleVolleyError(error, fragment.session, fragment.hostActivity, "");
    }
}
