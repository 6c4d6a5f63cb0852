/*
 * Parses one reply for AdditionalStpFragment and updates its state and views according to the kind
 * set at construction. The progress indicator is hidden first, and nothing else happens once the
 * fragment is detached. A non-zero status ends the work, with a toast only for -1. Kind 0 rebuilds
 * the ARN list. Any other kind stores the scheme details, rebuilds the frequency options and shows
 * the details section.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.ProgressHelper;

/**
 * Replies of AdditionalStpFragment (NSE STP): kind 0 the broker's ARN list (BROKER_DETAILS: one
 * ARN is used as is, several fill the ARN spinner), kind 1 the target scheme's systematic details
 * (its "stp" rules; their frequencies fill the frequency spinner).
 */
public final class StpResponseListener implements Response.Listener<String> {
    public final AdditionalStpFragment fragment;
    public final int kind;

    public StpResponseListener(AdditionalStpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        ProgressHelper.hide();
        if (!fragment.isAdded()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") != 0) {
                if (json.optInt("status") == -1) {
                    Toast.makeText(fragment.requireContext(), json.optString("message"), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            JSONObject result = json.optJSONObject("result");
            if (kind == 0) {
                JSONArray data = result == null ? null : result.optJSONArray("data");
                ArrayList<String> arnNumbers = new ArrayList<>();
                // Cleared before refilling, so a reload replaces the list instead of appending to
                // it. A missing "data" array leaves it empty and hides the spinner.
                fragment.getArnList().clear();
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject arn = data.getJSONObject(i);
                    fragment.getArnList().add(arn);
                    arnNumbers.add(arn.optString("arnNo"));
                }
                // With one ARN the spinner is hidden and that entry is the only one in the list.
                // With three ARNs the spinner shows all three.
                fragment.binding.spinnerArn.setVisibility(arnNumbers.size() > 1 ? View.VISIBLE : View.GONE);
                if (arnNumbers.size() > 1) {
                    fragment.setupArnSpinner(arnNumbers);
                }
            } else {
                // A result of {"data":{"stp":{...}}} makes details the inner object, while a
                // result without "data.stp" is kept whole. A missing result gives an empty object,
                // so no frequencies are added.
                JSONObject details = result == null ? new JSONObject() : result;
                JSONObject data = details.optJSONObject("data");
                if (data != null && data.has("stp")) {
                    details = data;
                }
                fragment.setSchemeDetails(details);
                JSONObject stp = details.optJSONObject("stp");
                JSONArray frequencies = stp == null ? null : stp.optJSONArray("frequencies");
                ArrayList<String> options = fragment.getFrequencyOptions();
                options.clear();
                for (int i = 0; frequencies != null && i < frequencies.length(); i++) {
                    // Each raw code is mapped to its label in the same order. The spinner is set
                    // up even when the list ends up empty.
                    options.add(AppUtils.getFrequencyLabel(frequencies.getString(i)));
                }
                fragment.setupFrequencySpinner();
                fragment.binding.llDetails.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            if (kind == 0) {
                // Only the ARN list is reset on failure, so a partly filled ARN list is not kept.
                // The frequency options can still hold entries added before the throw.
                fragment.getArnList().clear();
            }
            Toast.makeText(fragment.requireContext(), R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show();
        }
    }
}
