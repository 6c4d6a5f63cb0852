package lorvabex.client.home;

import android.widget.Toast;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the member list, keeps each member in the fragment and fills the
 * spinner with "All" followed by the member names.
 */
public final class SpinnerDataResponseListener
        implements com.android.volley.Response.Listener {
    public final lorvabex.client.home.JourneySoFarFragment fragment;

    public SpinnerDataResponseListener(lorvabex.client.home.JourneySoFarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object result) {
        String response = (String) result;
        {
            lorvabex.client.home.JourneySoFarFragment journey = fragment;
            {
                try {
                    // levelMembers is replaced together with the adapter. A non-zero status therefore
                    // leaves it empty, with the spinner showing only "All".
                    java.util.ArrayList members = new java.util.ArrayList();
                    java.util.ArrayList names = new java.util.ArrayList();
                    // Spinner position 0 is "All". Position k holds the name of levelMembers entry
                    // k-1, e.g. position 3 is member index 2.
                    names.add("All");
                    JSONObject json = new JSONObject(response);
                    int i = 0;
                    // Any non-zero status shows the server message in a short toast.
                    if (json.optInt("status") == 0) {
                        JSONArray data = json.optJSONObject("result")
                                .getJSONArray("data");

                        // A missing "result" or "data" throws; the catch then skips the adapter
                        // update below.
                        for (i = 0; i < data.length(); i++) {
                            JSONObject member = data.optJSONObject(i);
                            members.add(member);
                            names.add(member.optString("name"));
                        }
                    } else {
                        String message = json.optString("message");
                        Toast.makeText(
                                        journey.getActivity(),
                                        message,
                                        Toast.LENGTH_SHORT)
                                .show();
                    }

                    android.widget.ArrayAdapter adapter = new android.widget.ArrayAdapter(
                            journey.getActivity(),
                            R.layout.spinner_dropdown,
                            names
                    );
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    journey.levelMembers = members;
                    journey.memberSpinner.setAdapter(adapter);
                    // The selection listener is attached only after the adapter, so it sees the
                    // new list.
                    journey.memberSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(journey));
                } catch (Exception e) {
                }
            }
        }
    }
}
