/*
 * Handles the reply that lists the allowed investment types before onboarding starts. A status of
 * 0 with a non-empty allowedInvestmentTypes array hands off to one of the fragment's onboarding
 * starters, using the name, type and params given at construction. An empty array, a status of -1
 * or any exception dismisses progress and shows the "Failed" alert with the
 * transaction-not-allowed text.
 */
package app.portfolio;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ProgressHelper;
import com.android.volley.Response;

public final class InvestmentTypesResponseListener implements Response.Listener {
    public final HoldingsFragment fragment;
    public final String name;
    public final JSONObject params;
    public final String type;

    public InvestmentTypesResponseListener(HoldingsFragment fragment, String name, String type, JSONObject params) {
        this.fragment = fragment;
        this.name = name;
        this.type = type;
        this.params = params;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // optInt returns 0 when "status" is missing, so a reply without a status takes the
            // success path.
            if (jSONObject.optInt("status") == 0) {
                HoldingsFragment holdingsFragment = this.fragment;
                // This is stored on the fragment even when null. getJSONArray then throws, and the
                // catch dismisses progress and shows the failure alert.
                holdingsFragment.result = jSONObject.optJSONObject("result");
                JSONArray jSONArray = holdingsFragment.result.getJSONArray("allowedInvestmentTypes");
                // An empty array skips onboarding and falls through to the alert below.
                if (jSONArray.length() > 0) {
                    ArrayList arrayList = new ArrayList<>();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // getString converts each element to its string form.
                        arrayList.add(jSONArray.getString(i));
                    }
                    // The prompt path dismisses progress here and passes no name. The plain path
                    // leaves progress open at this point and passes the name as well.
                    if (holdingsFragment.userSession.isPromptEnabled()) {
                        ProgressHelper.dismiss();
                        HoldingsFragment.startOnboardingWithPrompt(holdingsFragment, this.type, this.params);
                        return;
                    }
                    HoldingsFragment.startOnboarding(holdingsFragment, this.name, this.type, this.params);
                    return;
                }
                ProgressHelper.dismiss();
                ((AppApplication) holdingsFragment.getActivity().getApplication()).showAlertDialog(holdingsFragment.getActivity(), "Failed", holdingsFragment.getString(R.string.TransactionNotAllowed), "message");
                return;
            }
            // A status other than 0 or -1 takes neither branch, so no alert is shown and progress
            // is left as it is.
            if (jSONObject.optInt("status") == -1) {
                ProgressHelper.dismiss();
                HoldingsFragment holdingsFragment2 = this.fragment;
                ((AppApplication) holdingsFragment2.getActivity().getApplication()).showAlertDialog(holdingsFragment2.getActivity(), "Failed", holdingsFragment2.getString(R.string.TransactionNotAllowed), "message");
            }
        } catch (Exception unused) {
            ProgressHelper.dismiss();
            HoldingsFragment holdingsFragment3 = this.fragment;
            // With no activity, only the dismissal above happens and no alert is shown.
            if (holdingsFragment3.getActivity() != null) {
                ((AppApplication) holdingsFragment3.getActivity().getApplication()).showAlertDialog(holdingsFragment3.getActivity(), "Failed", holdingsFragment3.getString(R.string.TransactionNotAllowed), "message");
            }
        }
    }
}
