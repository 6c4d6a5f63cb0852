/*
 * Fills LanvaRaFragment4's client spinner from the client-list reply. It dismisses the dialog and,
 * when status is 0, builds clientNames with "All" first and then one name per result.data entry,
 * and builds clients with the JSON objects alone. It then binds the names to clientSpinner with a
 * ClientSelectionListener that receives the same name list.
 */
package lanvara;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.iw.ninestar.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClientListSuccess implements Response.Listener<String> {
  public final LanvaRaFragment4 fragment;

  public ClientListSuccess(LanvaRaFragment4 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(String jsonString) {
    if (fragment.progressDialog != null)
      fragment.progressDialog.dismiss();

    try {
      JSONObject jobj = new JSONObject(jsonString);
      int status = jobj.optInt("status");
      if (status == 0) {
        fragment.clientNames = new ArrayList<>();
        fragment.clients = new ArrayList<>();
        // Because "All" comes first, clientNames index i+1 matches clients index i. Example: the
        // second client is clientNames[2] and clients[1]. The size check below therefore always
        // passes.
        fragment.clientNames.add("All");
        JSONObject result = jobj.optJSONObject("result");
        JSONArray data = result.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
          JSONObject dataObj = data.getJSONObject(i);
          fragment.clients.add(dataObj);
          fragment.clientNames.add(dataObj.optString("name"));
        }
        if (fragment.clientNames.size() > 0) {
          ArrayAdapter aa = new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_dropdown, fragment.clientNames);
          // The dropdown rows use the platform's simple_spinner_dropdown_item, while the closed
          // spinner uses spinner_dropdown.
          aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          fragment.clientSpinner.setAdapter(aa);
          fragment.clientSpinner.setOnItemSelectedListener(new ClientSelectionListener(fragment, fragment.clientNames));
        }
      }
    } catch (Exception e) {
    }
  }
}
