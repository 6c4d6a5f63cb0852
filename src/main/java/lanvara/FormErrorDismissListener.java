package lanvara;

import android.app.ProgressDialog;

import app.util.AppUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FormErrorDismissListener implements Response.ErrorListener {
    public final LanvaRaFragment2 fragment;
    public final ProgressDialog dialog;

    public FormErrorDismissListener(LanvaRaFragment2 fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first, so the dialog closes even when the isAdded() check below returns early.
        dialog.dismiss();
        // When isAdded() is false, the error is dropped without any handling.
        if(!fragment.isAdded()) return;
        AppUtils.handleVolleyError(error, fragment.userSession, fragment.hostActivity, "");
    }
}
