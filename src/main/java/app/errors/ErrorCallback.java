package app.errors;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.client.fragments.mandate.MandateListActivity;

/**
 * Error listener of ClickListenerDispatcher case 13 (kind 9): closes the loading dialog and
 * reports the error of the mandate request.
 */
public final class ErrorCallback implements Response.ErrorListener {
    private final Dialog dialog;
    private final int kind;
    private final MandateListActivity activity;

    public ErrorCallback(Dialog dialog, int kind, MandateListActivity activity) {
        this.dialog = dialog;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        AppUtils.handleVolleyError(error, activity.appSession(), activity.getApplicationContext(), "");
    }
}
