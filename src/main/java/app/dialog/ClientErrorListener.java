/*
 * Volley error listener for ClientActivity requests. It closes the progress dialog if one was
 * given, then passes the error, the activity's session and the application context to
 * AppUtils.handleVolleyError.
 */
package app.dialog;

import android.app.ProgressDialog;

import app.util.AppUtils;
import lorvabex.client.activity.ClientActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ClientErrorListener implements Response.ErrorListener {
    public final ClientActivity activity;
    public final ProgressDialog progressDialog;

    public ClientErrorListener(ClientActivity clientActivity, ProgressDialog progressDialog2) {
        this.activity = clientActivity;
        this.progressDialog = progressDialog2;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ProgressDialog progressDialog2 = this.progressDialog;
        // The dialog is optional, and null means the request ran without one.
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
        ClientActivity clientActivity = this.activity;
        // The "ignore" argument is passed through unchanged, and its effect is decided inside
        // handleVolleyError.
        AppUtils.handleVolleyError(volleyError, clientActivity.appSession, clientActivity.getApplicationContext(), "ignore");
    }
}
