/*
 * Handles the string responses of three GET requests made by AdditionalStpFragment, with the
 * branch chosen by the type given at construction. Each branch first logs the request URL, the
 * response, a timestamp and its ApiUrls constant through logApiCall, then dismisses the
 * ProgressHelper indicator before parsing. Type 0 appends frequency labels to schemeCodes and
 * two-digit day numbers to folioList. Type 1 fills the balance rows of the dialog binding, and any
 * other type shows only the allowed scheme type radio buttons. Parse failures are caught and end
 * the branch, keeping any updates already made.
 */
package app.callbacks;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import app.databinding.DialogBinding;
import app.util.ApiUrls;
import app.util.ProgressHelper;
import dates.DateUtils;
import lorvabex.client.activity.ClientActivity;
import strings.StringUtils;
import strings.StringUtils2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InvestmentResponseListener implements Response.Listener<String> {
    /**
     * 0 selects the branch that logs GET_SWP_DATE, 1 the branch that logs GET_BALANCE, and any
     * other value the branch that logs GET_INVESTMENT_TYPE.
     */
    public final int type;
    public final AdditionalStpFragment instance;
    /**
     * Request URL, passed to logApiCall as the logged request.
     */
    public final String request;

    public InvestmentResponseListener(AdditionalStpFragment additionalStpFragment, String str, int i) {
        this.type = i;
        this.instance = additionalStpFragment;
        this.request = str;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String obj) {
        switch (this.type) {
            case 0:
                AdditionalStpFragment additionalStpFragment = this.instance;
                String finalUrl1 = this.request;
                String response = (String) obj;
                // The timestamp is taken when the response arrives, not when the request was sent.
                String timestamp = DateUtils.formatTimestamp(System.currentTimeMillis());
                String GET_SWP_DATE = ApiUrls.GET_SWP_DATE;
                // Logging and dismissal happen before parsing, so they run even when the body is
                // not valid JSON.
                additionalStpFragment.logApiCall(finalUrl1, "GET REQ CONTAINS URL IN REQ", response, timestamp, GET_SWP_DATE);
                ProgressHelper.dismiss();
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    int optInt = jSONObject.optInt("status");
                    // In this branch any non-zero status is ignored; a status of -1 shows no toast
                    // here, unlike the other branches.
                    if (optInt == 0) {
                        JSONObject optJSONObject = jSONObject.optJSONObject("result");
                        // getJSONArray throws on a missing key, and both arrays are fetched before
                        // either loop. A missing frequencies or daysOfTheMonth key therefore adds
                        // nothing to either list.
                        JSONArray jSONArray = optJSONObject.getJSONArray("frequencies");
                        JSONArray jSONArray2 = optJSONObject.getJSONArray("daysOfTheMonth");
                        int length = jSONArray.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            String optString = jSONArray.optString(i2);
                            ClientActivity clientActivity = additionalStpFragment.mActivity;
                            String frequencyLabel = clientActivity.getFrequencyLabel(optString);
                            // Entries are appended, not replaced, so anything already in the list
                            // stays. Each raw frequency value is mapped to its display text by the
                            // activity's getFrequencyLabel.
                            additionalStpFragment.schemeCodes.add(frequencyLabel);
                        }
                        int length2 = jSONArray2.length();
                        for (int i3 = 0; i3 < length2; i3++) {
                            DecimalFormat decimalFormat = new DecimalFormat("00");
                            // optInt gives 0 for an entry that is not a number, which becomes
                            // "00"; a day of 7 becomes "07".
                            additionalStpFragment.folioList.add(decimalFormat.format(jSONArray2.optInt(i3)));
                        }
                    }
                } catch (Exception unused) {
                }
                return;
            case 1:
                AdditionalStpFragment additionalStpFragment2 = this.instance;
                String finalUrl = this.request;
                String response2 = (String) obj;
                String timestamp2 = DateUtils.formatTimestamp(System.currentTimeMillis());
                String GET_BALANCE = ApiUrls.GET_BALANCE;
                additionalStpFragment2.logApiCall(finalUrl, "GET REQ CONTAINS URL IN REQ", response2, timestamp2, GET_BALANCE);
                ProgressHelper.dismiss();
                try {
                    JSONObject jSONObject2 = new JSONObject(response2);
                    int optInt3 = jSONObject2.optInt("status");
                    if (optInt3 == 0) {
                        JSONObject optJSONObject2 = jSONObject2.optJSONObject("result");
                        // The first two entries of keys name the two balance buckets, and each
                        // bucket's object is looked up under that name within result.
                        JSONArray optJSONArray = optJSONObject2.optJSONArray("keys");
                        String optString4 = optJSONArray.optString(0);
                        String optString5 = optJSONArray.optString(1);
                        // optJSONObject returns null for a missing bucket. The later optDouble
                        // calls then throw, and the catch ends the branch after the labels have
                        // been set.
                        JSONObject optJSONObject3 = optJSONObject2.optJSONObject(optString4);
                        JSONObject optJSONObject4 = optJSONObject2.optJSONObject(optString5);
                        // Uses Indian English currency formatting with up to two decimals and none
                        // forced. For example, 1500.5 formats as 1,500.5 and 1500 as 1,500, each
                        // after the currency symbol.
                        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                        currencyInstance.setMinimumFractionDigits(0);
                        currencyInstance.setMaximumFractionDigits(2);
                        // When the first key matches longTerm, the first bucket fills the
                        // long-term row and the second the short-term row. Otherwise the labels
                        // become Locked and Unlocked, the first bucket fills the short-term row
                        // and the second the long-term row.
                        if (StringUtils.matches(optString4, "longTerm", true)) {
                            DialogBinding dialogBinding = additionalStpFragment2.binding;
                            dialogBinding.tvLongTermLabel.setText(additionalStpFragment2.getString(R.string.long_term));
                            DialogBinding dialogBinding2 = additionalStpFragment2.binding;
                            dialogBinding2.tvShortTermLabel.setText(additionalStpFragment2.getString(R.string.short_term));
                            NumberFormat decimalFormat2 = new DecimalFormat("0.0000");
                            String format = decimalFormat2.format(optJSONObject3.optDouble("units"));
                            String format2 = decimalFormat2.format(optJSONObject4.optDouble("units"));
                            // Units keep four decimals, so 12.5 shows as 12.5000. An exact 0.0000
                            // is shown as plain 0.
                            if (format.equals("0.0000")) {
                                DialogBinding dialogBinding3 = additionalStpFragment2.binding;
                                dialogBinding3.tvLongTermUnits.setText("0");
                            } else {
                                DialogBinding dialogBinding4 = additionalStpFragment2.binding;
                                dialogBinding4.tvLongTermUnits.setText(format);
                            }
                            if (format2.equals("0.0000")) {
                                DialogBinding dialogBinding5 = additionalStpFragment2.binding;
                                dialogBinding5.tvShortTermUnits.setText("0");
                            } else {
                                DialogBinding dialogBinding6 = additionalStpFragment2.binding;
                                dialogBinding6.tvShortTermUnits.setText(format2);
                            }
                            String format3 = currencyInstance.format(optJSONObject3.optDouble("amount"));
                            DialogBinding dialogBinding7 = additionalStpFragment2.binding;
                            dialogBinding7.tvLongTermAmount.setText(format3);
                            String format4 = currencyInstance.format(optJSONObject4.optDouble("amount"));
                            DialogBinding dialogBinding8 = additionalStpFragment2.binding;
                            dialogBinding8.tvShortTermAmount.setText(format4);
                        } else {
                            DialogBinding dialogBinding9 = additionalStpFragment2.binding;
                            dialogBinding9.tvShortTermLabel.setText(additionalStpFragment2.getString(R.string.Locked));
                            DialogBinding dialogBinding10 = additionalStpFragment2.binding;
                            dialogBinding10.tvLongTermLabel.setText(additionalStpFragment2.getString(R.string.Unlocked));
                            NumberFormat decimalFormat3 = new DecimalFormat("0.0000");
                            String format5 = decimalFormat3.format(optJSONObject3.optDouble("units"));
                            String format6 = decimalFormat3.format(optJSONObject4.optDouble("units"));
                            // In this layout the first bucket's units go to the short-term row,
                            // matching the Locked label set above.
                            if (format5.equals("0.0000")) {
                                DialogBinding dialogBinding11 = additionalStpFragment2.binding;
                                dialogBinding11.tvShortTermUnits.setText("0");
                            } else {
                                DialogBinding dialogBinding12 = additionalStpFragment2.binding;
                                dialogBinding12.tvShortTermUnits.setText(format5);
                            }
                            if (format6.equals("0.0000")) {
                                DialogBinding dialogBinding13 = additionalStpFragment2.binding;
                                dialogBinding13.tvLongTermUnits.setText("0");
                            } else {
                                DialogBinding dialogBinding14 = additionalStpFragment2.binding;
                                dialogBinding14.tvLongTermUnits.setText(format6);
                            }
                            String format7 = currencyInstance.format(optJSONObject3.optDouble("amount"));
                            DialogBinding dialogBinding15 = additionalStpFragment2.binding;
                            dialogBinding15.tvShortTermAmount.setText(format7);
                            String format8 = currencyInstance.format(optJSONObject4.optDouble("amount"));
                            DialogBinding dialogBinding16 = additionalStpFragment2.binding;
                            dialogBinding16.tvLongTermAmount.setText(format8);
                        }
                    } else if (optInt3 == -1) {
                        String optString6 = jSONObject2.optString("message");
                        Toast.makeText(additionalStpFragment2.mActivity, optString6, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused2) {
                }
                return;
            default:
                AdditionalStpFragment fragment = this.instance;
                String finalUrl2 = this.request;
                String response3 = (String) obj;
                String timestamp3 = DateUtils.formatTimestamp(System.currentTimeMillis());
                String GET_INVESTMENT_TYPE = ApiUrls.GET_INVESTMENT_TYPE;
                fragment.logApiCall(finalUrl2, "GET REQ CONTAINS URL IN REQ", response3, timestamp3, GET_INVESTMENT_TYPE);
                ProgressHelper.dismiss();
                try {
                    JSONObject jSONObject3 = new JSONObject(response3);
                    int optInt4 = jSONObject3.optInt("status");
                    if (optInt4 == 0) {
                        JSONObject optJSONObject5 = jSONObject3.optJSONObject("result");
                        JSONObject optJSONObject6 = optJSONObject5.optJSONObject("data");
                        // If allowedInvestmentTypes is missing this is null. The buttons are still
                        // hidden below, then the length check throws, so all three stay hidden and
                        // the other views are untouched.
                        JSONArray optJSONArray2 = optJSONObject6.optJSONArray("allowedInvestmentTypes");
                        DialogBinding dialogBinding17 = fragment.binding;
                        View findViewById = dialogBinding17.radioGroupType.findViewById(R.id.radioSchemeType1);
                        RadioButton radioButton = (RadioButton) findViewById;
                        DialogBinding dialogBinding18 = fragment.binding;
                        View findViewById2 = dialogBinding18.radioGroupType.findViewById(R.id.radioSchemeType2);
                        RadioButton radioButton2 = (RadioButton) findViewById2;
                        DialogBinding dialogBinding19 = fragment.binding;
                        View findViewById3 = dialogBinding19.radioGroupType.findViewById(R.id.radioSchemeType3);
                        RadioButton radioButton3 = (RadioButton) findViewById3;
                        // All three buttons start hidden, so only the types listed in this
                        // response end up visible, whatever an earlier response showed.
                        radioButton.setVisibility(View.GONE);
                        radioButton2.setVisibility(View.GONE);
                        radioButton3.setVisibility(View.GONE);
                        // An empty list shows the no scheme type message and hides the radio
                        // group, its container and its header instead.
                        if (optJSONArray2.length() > 0) {
                            int length3 = optJSONArray2.length();
                            for (int i6 = 0; i6 < length3; i6++) {
                                String string = optJSONArray2.getString(i6);
                                // D shows all three buttons, while G, DP and DR each show one. A
                                // list of G and DR therefore shows the first and third buttons.
                                if (StringUtils2.matches(string, "D", false)) {
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton2.setVisibility(View.VISIBLE);
                                    radioButton3.setVisibility(View.VISIBLE);
                                }
                                if (StringUtils2.matches(string, "G", false)) {
                                    radioButton.setVisibility(View.VISIBLE);
                                }
                                if (StringUtils2.matches(string, "DP", false)) {
                                    radioButton2.setVisibility(View.VISIBLE);
                                }
                                if (StringUtils2.matches(string, "DR", false)) {
                                    radioButton3.setVisibility(View.VISIBLE);
                                }
                            }
                            // Set once after the loop, so any non-empty list reveals the group
                            // even if none of its values matched a button.
                            DialogBinding dialogBinding20 = fragment.binding;
                            dialogBinding20.tvNoSchemeType.setVisibility(View.GONE);
                            DialogBinding dialogBinding21 = fragment.binding;
                            dialogBinding21.radioGroupType.setVisibility(View.VISIBLE);
                            DialogBinding dialogBinding22 = fragment.binding;
                            dialogBinding22.schemeTypeContainer.setVisibility(View.VISIBLE);
                            DialogBinding dialogBinding28 = fragment.binding;
                            dialogBinding28.schemeTypeHeader.setVisibility(View.VISIBLE);
                        } else {
                            DialogBinding dialogBinding23 = fragment.binding;
                            dialogBinding23.tvNoSchemeType.setVisibility(View.VISIBLE);
                            DialogBinding dialogBinding24 = fragment.binding;
                            dialogBinding24.tvNoSchemeType.setText(fragment.getString(R.string.no_scheme_type_available));
                            DialogBinding dialogBinding25 = fragment.binding;
                            dialogBinding25.schemeTypeHeader.setVisibility(View.GONE);
                            DialogBinding dialogBinding26 = fragment.binding;
                            dialogBinding26.radioGroupType.setVisibility(View.GONE);
                            DialogBinding dialogBinding27 = fragment.binding;
                            dialogBinding27.schemeTypeContainer.setVisibility(View.GONE);
                        }
                    } else if (optInt4 == -1) {
                        String optString8 = jSONObject3.optString("message");
                        Toast.makeText(fragment.mActivity, optString8, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused3) {
                }
                return;
        }
    }
}
