package lanvara;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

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
            // A parse failure leaves the gain list as it was, with shimmer and no-data views
            // untouched, and says something went wrong.
            LanvaRaFragment.populateGainList(fragment, json);
        } catch(Exception e) {
            Toast.makeText(dialog.getContext(), R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show();
        }
    }
}
