/*
 * Success listener for BaseFragment3 valuation requests. It closes the optional progress dialog
 * and shows a toast with the server's message when the status is 0.
 */
package app.portfolio;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import org.json.JSONObject;
import com.android.volley.Response;

public final class ToastResponseListener implements Response.Listener {

    @NonNull
    public final BaseFragment3 owner;
    public final ProgressDialog dialog; // can be null

    public ToastResponseListener(@NonNull BaseFragment3 owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        // The dialog is dismissed before parsing, so it closes even when the body is not valid
        // JSON.
        if (dialog != null && owner.activity != null) {
            dialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject((String) response);
            // A non-zero status, or a body that fails to parse, produces no feedback at all.
            if (jsonObject.optInt("status") == 0) {
                Toast.makeText(owner.activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
