/*
 * Parses JSON replies for an InvestmentTypeScreen in one of two modes. Kind 0 reads
 * result.data.allowedInvestmentTypes and shows or hides the dividend and growth views. Any other
 * kind reads result.data as a list of schemes, rebuilds the screen's parallel schemeIds and
 * dividendFrequencies lists and fills the frequency spinner. Both modes act only when status is 0
 * and return null, and both swallow any exception, including one from a malformed body.
 */
package app.callbacks;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.iw.ninestar.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.utils.RequestTracker;
import kotlin.jvm.functions.Function1;

/**
 * Handles a response body passed in as a JSON string. kind 0 selects the
 * investment-type branch, and any other value selects the scheme-list branch.
 */
public final class OptionsResponseHandler implements Function1 {
    public final int kind;
    public final InvestmentTypeScreen screen;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                final InvestmentTypeScreen investmentTypeScreen = this.screen;
                final String body = (String) object;
                try {
                    final JSONObject json = new JSONObject(body);
                    // optInt gives 0 when status is missing, so a reply without a status counts as
                    // success.
                    if (json.optInt("status") == 0) {
                        final JSONObject result = json.optJSONObject("result");
                        if (result != null) {
                            final JSONObject data = result.optJSONObject("data");
                            if (data != null) {
                                final JSONArray allowedTypes = data.optJSONArray("allowedInvestmentTypes");
                                if (allowedTypes != null) {
                                    // The test is a substring search over the array's JSON text,
                                    // not a match on whole entries. For example, ["D","G"] shows
                                    // both views, ["D"] shows dividend and hides growth, and ["G"]
                                    // hides dividend but leaves growth as it was.
                                    if (allowedTypes.toString().contains("D") && allowedTypes.toString().contains("G")) {
                                        investmentTypeScreen.dividendView.setVisibility(View.VISIBLE);
                                        investmentTypeScreen.growthView.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        View hiddenView;
                                        if (allowedTypes.toString().contains("D")) {
                                            investmentTypeScreen.dividendView.setVisibility(View.VISIBLE);
                                            hiddenView = investmentTypeScreen.growthView;
                                        }
                                        else {
                                            // With neither letter present, the method returns and
                                            // both views stay untouched.
                                            if (!allowedTypes.toString().contains("G")) {
                                                return null;
                                            }
                                            hiddenView = investmentTypeScreen.dividendView;
                                        }
                                        hiddenView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    return null;
                }
                catch (Exception e) {
                    return null;
                }
            }
            default: {
                final String body = (String) object;
                // Recorded before parsing, so the tracker is updated even when the body is not
                // JSON.
                RequestTracker.onRequestFinished();
                try {
                    final JSONObject json = new JSONObject(body);
                    if (json.optInt("status") == 0) {
                        final JSONObject result = json.optJSONObject("result");
                        if (result != null) {
                            final JSONArray schemes = result.optJSONArray("data");
                            // Both lists are replaced on every successful reply, even when data is
                            // absent; they are then left empty and the spinner stays unchanged.
                            this.screen.schemeIds = new ArrayList<>();
                            this.screen.dividendFrequencies = new ArrayList<>();
                            if (schemes != null) {
                                for (int i = 0; i < schemes.length(); ++i) {
                                    // getJSONObject throws on a non-object entry; the catch then
                                    // ends the loop with the lists partly filled and no adapter
                                    // set.
                                    final JSONObject scheme = schemes.getJSONObject(i);
                                    String schemeId = scheme.optString("schid");
                                    final String dividendFrequency = scheme.optString("dividendFrequency");
                                    // Both lists grow in the same loop, so position i in
                                    // dividendFrequencies matches schemeIds i.
                                    // FrequencySchemeSelectionListener depends on that.
                                    this.screen.schemeIds.add(schemeId);
                                    this.screen.dividendFrequencies.add(dividendFrequency);
                                }
                                final ArrayAdapter arrayAdapter = new ArrayAdapter(this.screen.requireContext(), R.layout.spinner_dropdown, this.screen.dividendFrequencies);
                                arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                this.screen.frequencySpinner.setAdapter(arrayAdapter);
                                this.screen.frequencySpinner.setSelection(0);
                                // A new listener is installed on each reply, replacing any earlier
                                // one.
                                this.screen.frequencySpinner.setOnItemSelectedListener(new FrequencySchemeSelectionListener(this.screen));
                            }
                        }
                    }
                    else {
                        // A non-zero status shows the server's message; kind 0 has no such branch.
                        Toast.makeText(this.screen.requireContext(), json.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception ex) {}
                return null;
            }
        }
    }

    public OptionsResponseHandler(final InvestmentTypeScreen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }
}
