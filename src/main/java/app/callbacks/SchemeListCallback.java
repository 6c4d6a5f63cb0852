/*
 * Kotlin one-argument function that AdditionalStpFragment calls with the reply text of a
 * scheme-list request. It hides progress, then rebuilds the fragment's parallel schemeIds and
 * schemeNames lists from result.data and passes the names to the period spinner. A non-zero status
 * shows the server's message as a toast, and parse errors are swallowed.
 */
package app.callbacks;

import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ProgressHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SchemeListCallback extends Lambda implements Function1 {
    public final AdditionalStpFragment fragment;

    public SchemeListCallback(AdditionalStpFragment additionalStpFragment) {
        super(1);
        this.fragment = additionalStpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // Progress is hidden before parsing, so it closes whatever the reply holds.
        ProgressHelper.hide();
        try {
            JSONObject jSONObject = new JSONObject(it);
            int index = 0;
            // A missing or non-numeric "status" also reads as 0 and takes this branch.
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                // A missing "result" leaves both lists and the spinner untouched.
                if (optJSONObject != null) {
                    JSONArray optJSONArray = optJSONObject.optJSONArray("data");
                    // Fresh lists replace the old ones even when "data" is missing, in which case
                    // they stay empty and the spinner is not set up.
                    this.fragment.schemeIds = new ArrayList<>();
                    this.fragment.schemeNames = new ArrayList<>();
                    if (optJSONArray != null) {
                        int length = optJSONArray.length();
                        while (index < length) {
                            int next = index + 1;
                            JSONObject jSONObject2 = optJSONArray.getJSONObject(index);
                            // optString gives "" for a missing field, so both lists always gain
                            // one entry per item and stay the same length, index for index.
                            String schId = jSONObject2.optString("schid");
                            String dividendFrequency = jSONObject2.optString("dividendFrequency");
                            this.fragment.schemeIds.add(schId);
                            this.fragment.schemeNames.add(dividendFrequency);
                            index = next;
                        }
                        AdditionalStpFragment additionalStpFragment = this.fragment;
                        // The spinner is set up once, after the loop, and gets the
                        // dividendFrequency values as its labels.
                        AdditionalStpFragment.setupPeriodSpinner(additionalStpFragment, additionalStpFragment.schemeNames);
                    }
                }
            } else {
                // Every status other than 0, including -1, shows the reply's "message"; a missing
                // message shows an empty toast.
                Toast.makeText(this.fragment.requireContext(), jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
