/*
 * Handles a failed network request for the client screen in one of two ways, picked by the type
 * given at construction. Both ways close the progress dialog only if it is showing and the
 * activity is not finishing. Type 0 then shows a toast chosen from the HTTP status. Any other type
 * passes the error to shared Volley handling with an empty last argument.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import app.util.AppUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.client.activity.ClientActivity;

public final class ClientResponseHandler implements Response.ErrorListener {
    /**
     * 0 selects the status-based toast; every other value selects shared error handling.
     */
    public final int type;
    public final ClientActivity activity;
    public final ProgressDialog dialog;

    public ClientResponseHandler(ClientActivity context, ProgressDialog dialog, int type) {
        this.type = type;
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        if (type == 0) {

            ClientActivity clientActivity = this.activity;
            Dialog dialog = this.dialog;
            // The isFinishing check avoids dismissing a dialog whose activity is already going
            // away.
            if (!clientActivity.isFinishing() && dialog.isShowing()) {
                dialog.dismiss();
            }
            String str;
            NetworkResponse networkResponse = volleyError.networkResponse;
            // An error with no response, or a response with no body, shows the generic resource
            // text.
            if (networkResponse == null || networkResponse.data == null) {
                str = clientActivity.getString(R.string.txt_something_is_getting_wrong);
            } else {
                // 400 shows the wrong-credentials text and 500 a retry text; any other code shows
                // the generic text. For example, a 401 with a body gives the generic text.
                int i2 = networkResponse.statusCode;
                str = "" + (i2 == 400 ? "Incorrect username or password"
                        : i2 == 500 ? "Something went wrong!! Please try again"
                        : clientActivity.getString(R.string.txt_something_is_getting_wrong));
            }
            Toast.makeText(clientActivity, str, Toast.LENGTH_SHORT).show();
        } else {
            ClientActivity clientActivity = this.activity;
            Dialog dialog = this.dialog;
            if (!clientActivity.isFinishing() && dialog.isShowing()) {
                dialog.dismiss();
            }
            AppUtils.handleVolleyError(volleyError, clientActivity.session, clientActivity.getApplicationContext(), "");
        }
    }
}
