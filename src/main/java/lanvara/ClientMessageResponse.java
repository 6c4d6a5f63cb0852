/*
 * Closes the dialog it was given. When the reply's status is 0, which optInt also returns for a
 * missing status, it shows the reply's message as a short toast on LanvaRaFragment3's activity.
 */
package lanvara;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ClientMessageResponse implements Response.Listener<String> {
  public final LanvaRaFragment3 fragment;
  public final ProgressDialog progressDialog;

  public ClientMessageResponse(LanvaRaFragment3 fragment, ProgressDialog progressDialog) {
    this.fragment = fragment;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onResponse(String jsonString) {
    progressDialog.dismiss();
    // Malformed JSON is swallowed; the dialog is already closed by this point.
    try {
      JSONObject jobj = new JSONObject(jsonString);
      int status = jobj.optInt("status");
      if (status == 0) {
        Toast.makeText(fragment.activity, jobj.optString("message"), Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
    }
  }
}
