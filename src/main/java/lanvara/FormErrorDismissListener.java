package lanvara;

import android.app.ProgressDialog;

import app.util.AppUtils;

import f3.Response;
import f3.VolleyError;

public final class FormErrorDismissListener implements Response.ErrorListener {
    public final LanvaRaFragment2 fragment;
    public final ProgressDialog dialog;

    public FormErrorDismissListener(LanvaRaFragment2 fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first, so the dialog closes even when the n0() check below returns early.
        dialog.dismiss();
        // When n0() is false, the error is dropped without any handling.
        if(!fragment.n0()) return;
        AppUtils.handleVolleyError(error, fragment.userSession, fragment.hostActivity, "");
    }
}
