/*
 * Success callback for the InvestmentTypeScreen request. It logs the call, closes the optional
 * dialog, and reads result.data.allowedInvestmentTypes to choose which of three scheme-type radio
 * buttons to show. A non-empty list shows the scheme-type and footer layouts; an empty one shows
 * the no-scheme text and hides the rest. Status -1 shows the server's message as a toast, and
 * every exception is swallowed.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import dates.DateUtils;
import app.util.ApiUrls;
import com.android.volley.Response;

public final class InvestmentTypeResponseHandler implements Response.Listener<String> {
    public final InvestmentTypeScreen screen;
    public final String url;
    public final ProgressDialog progressDialog;

    public InvestmentTypeResponseHandler(InvestmentTypeScreen investmentTypeScreen, String str, ProgressDialog progressDialog) {
        this.screen = investmentTypeScreen;
        this.url = str;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(String str) {
        String response = str;
        // Logged before parsing, so even a reply that fails to parse is recorded.
        InvestmentTypeScreen.trackApiEvent(this.screen, this.url, "GET REQ CONTAINS URL IN REQ", response, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_INVESTMENT_TYPES);
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optInt("status") == 0) {
                // Each optJSONObject gives null when its level is missing, and the next call then
                // throws NullPointerException, which the empty catch swallows with the screen left
                // as it was.
                JSONArray jsonArray = jSONObject.optJSONObject("result").optJSONObject("data")
                        .optJSONArray("allowedInvestmentTypes");
                // All three buttons are looked up inside schemeTypeLayout, not the whole screen.
                RadioButton radioButton = (RadioButton) this.screen.schemeTypeLayout.findViewById(R.id.radioSchemeType1);
                RadioButton radioButton2 = (RadioButton) this.screen.schemeTypeLayout.findViewById(R.id.radioSchemeType2);
                RadioButton radioButton3 = (RadioButton) this.screen.schemeTypeLayout.findViewById(R.id.radioSchemeType3);
                // All three are hidden first, so what shows depends only on this reply: ["DP"]
                // leaves just the second button visible.
                radioButton.setVisibility(View.GONE);
                radioButton2.setVisibility(View.GONE);
                radioButton3.setVisibility(View.GONE);
                // The list's length decides which layouts are shown, whatever its entries hold.
                if (jsonArray.length() > 0) {
                    int index = 0;
                    int length = jsonArray.length();
                    while (index < length) {
                        int next = index + 1;
                        String string = jsonArray.getString(index);
                        // Only an entry of exactly "D" shows all three buttons; the other checks
                        // are substring checks, so "DP" and "DR" show only their own button. For
                        // example, ["G"] shows only the first button.
                        if (string.equals("D")) {
                            radioButton.setVisibility(View.VISIBLE);
                            radioButton2.setVisibility(View.VISIBLE);
                            radioButton3.setVisibility(View.VISIBLE);
                        }
                        if (string.contains("G")) {
                            radioButton.setVisibility(View.VISIBLE);
                        }
                        if (string.contains("DP")) {
                            radioButton2.setVisibility(View.VISIBLE);
                        }
                        if (string.contains("DR")) {
                            radioButton3.setVisibility(View.VISIBLE);
                        }
                        index = next;
                    }
                    // These views change once, after the loop, even if no entry matched any check
                    // and all three buttons stay hidden.
                    this.screen.noSchemeText.setVisibility(View.GONE);
                    this.screen.schemeTypeLayout.setVisibility(View.VISIBLE);
                    this.screen.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    this.screen.noSchemeText.setVisibility(View.VISIBLE);
                    this.screen.noSchemeText.setText(this.screen.getString(R.string.no_scheme_type_available));
                    // detailsLayout is hidden only in this empty branch; the non-empty branch
                    // leaves it as it was.
                    this.screen.detailsLayout.setVisibility(View.GONE);
                    this.screen.schemeTypeLayout.setVisibility(View.GONE);
                    this.screen.footerLayout.setVisibility(View.GONE);
                }
            } else if (jSONObject.optInt("status") == -1) {
                // Any status other than 0 or -1 does nothing at all.
                Toast.makeText(this.screen.activity, jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
