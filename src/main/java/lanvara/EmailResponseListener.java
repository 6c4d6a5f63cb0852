/*
 * Puts the fhEmail from a lookup reply into the fragment's rmEmailText, closing the dialog first
 * so it shuts even for a bad reply.
 */
package lanvara;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONObject;

public final class EmailResponseListener implements Response.Listener<String> {
    public final LanvaRaFragment2 fragment;
    public final ProgressDialog dialog;

    public EmailResponseListener(LanvaRaFragment2 fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            int status = json.optInt("status");
            // Any other status leaves the field unchanged.
            if(status == 0) {
                JSONObject result = json.optJSONObject("result");
                // A missing result is null and throws here, and the catch below drops it; a
                // missing fhEmail yields "" and clears the field.
                String email = result.optString("fhEmail");
                fragment.rmEmailText.setText(email);
            }
        } catch(Exception e) {}
    }
}
