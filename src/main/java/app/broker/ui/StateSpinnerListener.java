package app.broker.ui;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply to the BSE first step's state list (ConfigStringRequest): the names of result (or
 * result.data) [{stateCode, stateName}] are kept on the step, after a "Select State" entry.
 */
public final class StateSpinnerListener implements Response.Listener<String> {
    public final PersonalDetailsFragment fragment;

    public StateSpinnerListener(PersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") != 0) {
                return;
            }
            JSONArray states = json.optJSONArray("result");
            if (states == null && json.optJSONObject("result") != null) {
                states = json.optJSONObject("result").optJSONArray("data");
            }
            fragment.states.clear();
            fragment.states.add("Select State");
            for (int i = 0; states != null && i < states.length(); i++) {
                fragment.states.add(states.optJSONObject(i).optString("stateName"));
            }
        } catch (Exception ignored) {
            // A body that is not the expected JSON leaves the list as it was.
        }
    }
}
