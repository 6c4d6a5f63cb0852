/*
 * Closes the progress dialog as soon as any reply arrives, then parses the body as JSON and reads
 * its status; a body that is not JSON is ignored.
 */
package lanvara;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONObject;

public final class DismissingResponseListener implements Response.Listener<String> {
    public final ProgressDialog dialog;

    public DismissingResponseListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            json.optInt("status");
        } catch(Exception e) {}
    }
}
