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
 * Handles a response body passed in as a JSON string. switching_field 0 selects the
 * investment-type branch, and any other value selects the scheme-list branch.
 */
public final class OptionsResponseHandler implements Function1 {
    public final int switching_field;
    public final InvestmentTypeScreen this$0;

    @Override
    public final Object invoke(Object object) {
        switch (this.switching_field) {
            case 0: {
                final InvestmentTypeScreen investmentTypeScreen = this.this$0;
                final String data = (String) object;
                // Any parse or cast failure lands in the catch and returns null, leaving the views
                // as they were.
                try {
                    final JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optInt("status") == 0) {
                        final JSONObject optJSONObject = jsonObject.optJSONObject("result");
                        if (optJSONObject != null) {
                            final JSONObject optJSONObject2 = optJSONObject.optJSONObject("data");
                            if (optJSONObject2 != null) {
                                final JSONArray optJSONArray = optJSONObject2.optJSONArray("allowedInvestmentTypes");
                                if (optJSONArray != null) {
                                    // The checks search the array's JSON text, so any element
                                    // containing the letter counts, not only an exact "D" or "G".
                                    if (optJSONArray.toString().contains("D") && optJSONArray.toString().contains("G")) {
                                        investmentTypeScreen.dividendView.setVisibility(View.VISIBLE);
                                        investmentTypeScreen.growthView.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        View hiddenView;
                                        if (optJSONArray.toString().contains("D")) {
                                            investmentTypeScreen.dividendView.setVisibility(View.VISIBLE);
                                            hiddenView = investmentTypeScreen.growthView;
                                        }
                                        else {
                                            // With neither letter present, both views keep their
                                            // current visibility.
                                            if (!optJSONArray.toString().contains("G")) {
                                                return null;
                                            }
                                            // When only "G" matches, dividendView is hidden but
                                            // growthView is not made visible here, so it keeps its
                                            // earlier state.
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
                catch (Exception optJSONObject) {
                    return null;
                }
            }
            default: {
                final String data = (String) object;
                // This is recorded before parsing, so the finish is counted even when the body is
                // not valid JSON.
                RequestTracker.onRequestFinished();
                try {
                    final JSONObject jsonObject2 = new JSONObject(data);
                    if (jsonObject2.optInt("status") == 0) {
                        final JSONObject optJSONObject3 = jsonObject2.optJSONObject("result");
                        if (optJSONObject3 != null) {
                            final JSONArray optJSONArray2 = optJSONObject3.optJSONArray("data");
                            // Both lists are replaced before the data array is checked, so a
                            // result without "data" leaves them empty and the spinner untouched.
                            this.this$0.schemeIds = new ArrayList<>();
                            this.this$0.dividendFrequencies = new ArrayList<>();
                            if (optJSONArray2 != null) {
                                for (int i = 0; i < optJSONArray2.length(); ++i) {
                                    // A non-object element throws here, which leaves the lists
                                    // partly filled and no adapter set.
                                    final JSONObject jsonObject3 = optJSONArray2.getJSONObject(i);
                                    String optString = jsonObject3.optString("schid");
                                    final String optString2 = jsonObject3.optString("dividendFrequency");
                                    // Both lists grow in the same loop, so position i in
                                    // dividendFrequencies matches schemeIds i.
                                    // SchemeSelectionListener3 depends on that.
                                    this.this$0.schemeIds.add(optString);
                                    this.this$0.dividendFrequencies.add(optString2);
                                }
                                final ArrayAdapter arrayAdapter = new ArrayAdapter(this.this$0.requireContext(), R.layout.spinner_dropdown, this.this$0.dividendFrequencies);
                                arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                this.this$0.frequencySpinner.setAdapter(arrayAdapter);
                                this.this$0.frequencySpinner.setSelection(0);
                                this.this$0.frequencySpinner.setOnItemSelectedListener(new SchemeSelectionListener3(this.this$0));
                            }
                        }
                    }
                    else {
                        // Toast duration 0 is the short length.
                        Toast.makeText(this.this$0.requireContext(), jsonObject2.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception ex) {}
                return null;
            }
        }
    }

    public OptionsResponseHandler(final InvestmentTypeScreen this$0, final int switching_field) {
        this.switching_field = switching_field;
        this.this$0 = this$0;
    }
}
