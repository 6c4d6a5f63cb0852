/*
 * Handles a successful performance reply. It dismisses the progress dialog first, then, when the
 * status is 0, shows the reply's "message" as a short toast on the fragment's host context.
 */
package app.portfolio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONObject;

import com.android.volley.Response;

public final class PerformanceResponseListener implements Response.Listener {
    public final PortfolioFragment fragment;
    public final ProgressDialog progressDialog;

    public PerformanceResponseListener(PortfolioFragment portfolioFragment, ProgressDialog progressDialog) {
        this.fragment = portfolioFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        Dialog dialog = this.progressDialog;
        // Dismissing before parsing closes the dialog even when the body is not valid JSON.
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Other statuses and parse failures show nothing. A missing status reads as 0, so its
            // message is toasted.
            if (jSONObject.optInt("status") == 0) {
                Toast.makeText(this.fragment.hostContext, jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception unused) {
        }
    }
}
