/*
 * Volley error handler for VelvoZoActivity requests, with two behaviours chosen by constructor
 * argument order: (dialog, activity) gives mode 0 and (activity, dialog) gives mode 1. Both first
 * close the progress dialog if it is showing and the activity is not finishing. Mode 0 passes the
 * error to AppUtils.handleVolleyError with the session and an empty extra string. Mode 1 shows a
 * toast with the error field of a JSON error body, or the no-internet text when there is no body.
 */
package app.velvozo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import app.util.AppUtils;
import app.util.UserSession;

import com.iw.ninestar.R;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.common.velvozo.VelvoZoActivity;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.NoConnectionError;
import kotlin.text.Charsets;

public final class VelvoZoErrorListener implements Response.ErrorListener {

    public final ProgressDialog dialog;
    public final VelvoZoActivity activity;
    public final int mode;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;
                VelvoZoActivity velvoZoActivity = this.activity;
                Intrinsics.checkNotNullParameter(velvoZoActivity, "this$0");
                Intrinsics.checkNotNullParameter(volleyError, "volleyError");
                // Dismissal is skipped while the activity is finishing, when its windows are going
                // away.
                if (!velvoZoActivity.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The session must be set by now; otherwise the throw below ends the handler.
                UserSession userSession = velvoZoActivity.session;
                if (userSession != null) {
                    Context applicationContext = velvoZoActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
            default:
                VelvoZoActivity velvoZoActivity2 = this.activity;
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(velvoZoActivity2, "this$0");
                Intrinsics.checkNotNullParameter(volleyError, "volleyError");
                if (!velvoZoActivity2.isFinishing() && dialog2.isShowing()) {
                    dialog2.dismiss();
                }
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null && networkResponse.data != null) {
                    byte[] data = volleyError.networkResponse.data;
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    Charset charset = Charsets.UTF_8;
                    // The body is always decoded as UTF-8, whatever charset the response declares.
                    String body = new String(data, charset);
                    Throwable error = new VolleyError(body);
                    try {
                        String message = error.getMessage();
                        // A body that is not JSON throws JSONException, which is ignored, so no
                        // toast appears. A JSON body without an error field gives an empty toast.
                        Toast.makeText(velvoZoActivity2, new JSONObject(message).optString("error"), Toast.LENGTH_LONG).show();
                    } catch (JSONException ex) {
                    }
                } else {
                    boolean isConnectionError = volleyError instanceof NoConnectionError;
                    // Shown for every error that has no response body, such as a timeout, not just
                    // for NoConnectionError.
                    Toast.makeText(velvoZoActivity2, velvoZoActivity2.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

    public VelvoZoErrorListener(ProgressDialog progressDialog, VelvoZoActivity velvoZoActivity) {
        this.mode = 0;
        this.dialog = progressDialog;
        this.activity = velvoZoActivity;
    }

    public VelvoZoErrorListener(VelvoZoActivity velvoZoActivity, ProgressDialog progressDialog) {
        this.mode = 1;
        this.activity = velvoZoActivity;
        this.dialog = progressDialog;
    }
}
