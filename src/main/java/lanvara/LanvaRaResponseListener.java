package lanvara;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LanvaRaResponseListener implements Response.Listener<String> {
    public final LanvaRaFragment fragment;
    public final ProgressDialog dialog;

    public LanvaRaResponseListener(LanvaRaFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so a malformed body still clears the dialog.
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // Parse failures are swallowed. The gain list then stays as it was, with shimmer and
            // no-data views untouched.
            LanvaRaFragment.populateGainList(fragment, json);
        } catch(Exception e) {}
    }
}
