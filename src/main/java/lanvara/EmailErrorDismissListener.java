package lanvara;

import android.app.ProgressDialog;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmailErrorDismissListener implements Response.ErrorListener {
    public final LanvaRaFragment2 fragment;
    public final ProgressDialog dialog;

    public EmailErrorDismissListener(LanvaRaFragment2 fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed before the isAdded() check, so the dialog closes even when the error is then
        // ignored.
        dialog.dismiss();
        // When isAdded() is false, the error gets no handling at all.
        if(!fragment.isAdded()) return;
        AppUtils.handleVolleyError(error, fragment.userSession, fragment.hostActivity, "");
    }
}
