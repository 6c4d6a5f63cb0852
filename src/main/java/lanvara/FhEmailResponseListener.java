/*
 * Dismisses the progress dialog, then on a status-0 response copies result.fhEmail into the
 * owner's rmEmailText field. Malformed JSON or a missing result object is swallowed and leaves the
 * field unchanged.
 */
package lanvara;

import android.app.ProgressDialog;

import org.json.JSONObject;

/** Shows the fhEmail returned by the request in the fragment's email field. */
public final class FhEmailResponseListener implements com.android.volley.Response.Listener {

  public final ProgressDialog progressDialog;
  public final LanvaRaFragment3 owner;

  public FhEmailResponseListener(LanvaRaFragment3 owner, ProgressDialog progressDialog) {
    this.owner = owner;
    this.progressDialog = progressDialog;
  }

  @Override
  public final void onResponse(Object result) {
    String response = (String) result;
    progressDialog.dismiss();
    try {
      JSONObject object = new JSONObject(response);
      if (object.optInt("status") == 0) {
        JSONObject detailsObject = object.optJSONObject("result");
        // optString returns an empty string when "fhEmail" is absent, so the field is cleared in
        // that case.
        String fhEmail = detailsObject.optString("fhEmail");
        owner.rmEmailText.setText(fhEmail);
      }
    } catch (Exception ignored) {
    }
  }
}
