/*
 * Turns the client-list JSON reply into LanvaRaFragment2's client spinner. It first dismisses the
 * fragment's dialog. When status is 0, it rebuilds clientNames and clientJsons as parallel lists
 * from result.data. It then either binds the names to clientSpinner with a FormSpinnerListener and
 * shows the download button, or, for an empty list, hides the button and shows errorText.
 */
package lanvara;

import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.iw.ninestar.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClientListResponse implements Response.Listener<String> {
  public final LanvaRaFragment2 fragment;

  public ClientListResponse(LanvaRaFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(String jsonString) {
    if (fragment.progressDialog != null)
      fragment.progressDialog.dismiss();

    try {
      JSONObject jobj = new JSONObject(jsonString);
      // optInt returns 0 when status is absent, so a reply without a status is handled like a
      // success.
      int status = jobj.optInt("status");
      // Any nonzero status leaves the lists and views untouched.
      if (status == 0) {
        fragment.clientNames = new ArrayList<>();
        fragment.clientJsons = new ArrayList<>();
        JSONObject result = jobj.optJSONObject("result");
        // A missing result makes optJSONObject return null, and the call on it throws into the
        // empty catch after both lists were already replaced by empty ones.
        JSONArray data = result.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
          JSONObject dataObj = data.getJSONObject(i);
          fragment.clientJsons.add(dataObj);
          fragment.clientNames.add(dataObj.optString("name"));
        }
        if (fragment.clientNames.size() > 0) {
          fragment.downloadButton.setVisibility(View.VISIBLE);
          fragment.errorText.setVisibility(View.GONE);

          // The same layout serves for the closed spinner and its dropdown rows.
          ArrayAdapter adapter = new ArrayAdapter(fragment.activity, R.layout.spinner_dropdown, fragment.clientNames);
          adapter.setDropDownViewResource(R.layout.spinner_dropdown);
          fragment.clientSpinner.setAdapter(adapter);
          fragment.clientSpinner.setOnItemSelectedListener(new FormSpinnerListener(fragment));
        } else {
          fragment.downloadButton.setVisibility(View.GONE);
          fragment.errorText.setVisibility(View.VISIBLE);
        }
      }
    } catch (Exception e) {
    }
  }
}
