/*
 * Closes the dialog it was given, parses the reply as JSON and passes the fragment and the object
 * to the static LanvaRaFragment4.populateGains. Any exception, whether from parsing or from
 * populateGains itself, shows the generic try-again toast.
 */
package lanvara;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONObject;

/**
 * Hands the capital gain details response to LanvaRaFragment4.populateGains.
 */
public final class DetailsResponse implements Response.Listener<String> {
  public final LanvaRaFragment4 fragment;
  public final ProgressDialog progressDialog;

  public DetailsResponse(LanvaRaFragment4 fragment, ProgressDialog progressDialog) {
    this.fragment = fragment;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onResponse(String jsonString) {
    progressDialog.dismiss();
    try {
      JSONObject jobj = new JSONObject(jsonString);
      LanvaRaFragment4.populateGains(fragment, jobj);
    } catch (Exception e) {
      // The toast takes its context from the dialog rather than from the fragment.
      Toast.makeText(progressDialog.getContext(), R.string.txt_something_wrong_try_again_later,
          Toast.LENGTH_SHORT).show();
    }
  }
}
