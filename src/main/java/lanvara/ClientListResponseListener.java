/*
 * Parses the client-list JSON into the fragment's clients and clientNames lists and binds the
 * names to the fragment's client spinner, after dismissing the fragment's progress dialog if one
 * is shown. Spinner entry 0 is the "All" entry, so name index i+1 matches clients index i, and
 * GainSelectionListener relies on that offset. A parse failure, a missing result or a non-zero
 * status is swallowed, and the spinner is not rebound.
 */
package lanvara;

import android.widget.ArrayAdapter;

import com.iw.ninestar.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Fills the client spinner with the clients returned by the API. */
public final class ClientListResponseListener implements com.android.volley.Response.Listener {

  public final LanvaRaFragment fragment;

  public ClientListResponseListener(LanvaRaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResponse(Object result) {
    String response = (String) result;
    if (fragment.progressDialog != null) {
      fragment.progressDialog.dismiss();
    }
    try {
      JSONObject jsonObject = new JSONObject(response);
      int status = jsonObject.optInt("status");
      // Status 0 marks success; any other status leaves the fragment's lists and spinner as they
      // were.
      if (status == 0) {
        fragment.clientNames = new ArrayList<>();
        fragment.clientNames.add("All");
        fragment.clients = new ArrayList<>();
        // optJSONObject returns null when "result" is absent, so the chained getJSONArray throws
        // and the catch below ends the handler.
        JSONArray jsonArray = jsonObject.optJSONObject("result").getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject client = jsonArray.getJSONObject(i);
          fragment.clients.add(client);
          fragment.clientNames.add(client.optString("name"));
        }

        // "All" was added above, so the list holds at least one entry here and the adapter is
        // built even for an empty data array.
        if (fragment.clientNames.size() > 0) {
          // Creating adapter for spinner
          ArrayAdapter<String> adapter =
              new ArrayAdapter<>(
                  fragment.getActivity(),
                  R.layout.spinner_dropdown,
                  fragment.clientNames);
          adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          fragment.clientSpinner.setAdapter(adapter);
          // The selection listener gets the same list instance the adapter shows.
          fragment.clientSpinner.setOnItemSelectedListener(
              new GainSelectionListener(fragment, fragment.clientNames));
        }

      }
    } catch (Exception ignored) {
    }
  }
}
