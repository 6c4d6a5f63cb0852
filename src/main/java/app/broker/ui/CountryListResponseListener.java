/*
 * Loads the country list for BrokerBseFatcaFragment. On any response it first hides the progress
 * bar and re-enables the three country spinners. It then parses the body into the fragment's
 * parallel code and name arrays and into a display list that starts with "India". That list feeds
 * the main spinner's adapter, the spinner setup call and the three suggestion setups. A non-zero
 * status shows the server message in a toast, and a network failure goes to
 * AppUtils.handleVolleyError with the fragment's session. One object serves as both the success
 * listener and the error listener.
 */
package app.broker.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.databinding.FatcaBinding;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

import app.util.AppUtils;
import app.util.UserSession;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountryListResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * The fragment whose binding, arrays and session are read and written here. Its binding must
     * be set before a response arrives.
     */
    public final BrokerBseFatcaFragment owner;

    @Override
    public final void onResponse(Object o) {
        BrokerBseFatcaFragment brokerBseFatcaFragment = this.owner;
        String responseString = (String)o;
        int i = BrokerBseFatcaFragment.ZERO_INT;
        Intrinsics.checkNotNullParameter(brokerBseFatcaFragment, "this$0");
        FatcaBinding fatcaBinding = brokerBseFatcaFragment.binding;
        if (fatcaBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // These resets run before parsing, so the spinners become usable again even when the body
        // cannot be parsed.
        fatcaBinding.progressBar.setVisibility(View.GONE);
        FatcaBinding fatcaBinding2 = brokerBseFatcaFragment.binding;
        if (fatcaBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fatcaBinding2.countrySpinner.setEnabled(true);
        FatcaBinding fatcaBinding3 = brokerBseFatcaFragment.binding;
        if (fatcaBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fatcaBinding3.taxCountrySpinner.setEnabled(true);
        FatcaBinding fatcaBinding4 = brokerBseFatcaFragment.binding;
        if (fatcaBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fatcaBinding4.country2Spinner.setEnabled(true);
        try {
            ArrayList arrayList = new ArrayList();
            // "India" is added by hand first. If the server list also names India, it appears
            // twice: for example [India, Nepal] from the server gives [India, India, Nepal].
            arrayList.add("India");
            JSONObject json = new JSONObject(responseString);
            // Status 0 is success. optInt returns 0 when the key is missing, so a missing status
            // also counts as success.
            if (json.optInt("status") == 0) {
                JSONArray countries = new JSONArray();
                String jsonText = json.toString();
                Intrinsics.checkNotNullExpressionValue(jsonText, "toString(...)");
                // The shape is chosen by the type of "result". If it is an object, the countries
                // come from result.data; otherwise "result" itself must be the array. A missing
                // array throws an exception that the JSONException catch does not handle.
                if (json.optJSONObject("result") != null) {
                    JSONObject result = json.optJSONObject("result");
                    countries = result != null ? result.optJSONArray("data") : null;
                    Intrinsics.checkNotNull(countries);
                } else {
                    countries = json.optJSONArray("result");
                    Intrinsics.checkNotNullExpressionValue(countries, "optJSONArray(...)");
                }
                // Both arrays are replaced with new arrays the length of the server list, so index
                // i in each array refers to the same country.
                brokerBseFatcaFragment.mCountryCode = new String[countries.length()];
                brokerBseFatcaFragment.mCountryName = new String[countries.length()];
                int length = countries.length();
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject country = countries.getJSONObject(i2);
                    String[] countryCodes = brokerBseFatcaFragment.mCountryCode;
                    if (countryCodes == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountryCode");
                        throw null;
                    }
                    // getString throws JSONException when a key is missing. That ends the loop,
                    // and the remaining entries and the four setup calls after the loop are
                    // skipped without any message.
                    countryCodes[i2] = country.getString("countryCode");
                    String[] countryNames = brokerBseFatcaFragment.mCountryName;
                    if (countryNames == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountryName");
                        throw null;
                    }
                    countryNames[i2] = country.getString("countryName");
                    String[] countryNames2 = brokerBseFatcaFragment.mCountryName;
                    if (countryNames2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountryName");
                        throw null;
                    }
                    if (countryNames2[i2] != null) {
                        arrayList.add(countryNames2[i2]);
                    }
                    String[] countryNames3 = brokerBseFatcaFragment.mCountryName;
                    if (countryNames3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountryName");
                        throw null;
                    }
                    // The match ignores case, so "INDIA" also counts. The entry's countryCode goes
                    // into indiaCountryName, and a later match overwrites an earlier one.
                    if (StringsKt.equals(countryNames3[i2], "India", true)) {
                        brokerBseFatcaFragment.indiaCountryName = countries.optJSONObject(i2).optString("countryCode");
                    }
                    BrokerBseOnBoardingActivity brokerBseOnBoardingActivity = brokerBseFatcaFragment.activity;
                    Intrinsics.checkNotNull(brokerBseOnBoardingActivity);
                    // A new adapter over the growing list is set on every pass, so after the loop
                    // the spinner shows the whole list. An empty server array never enters the
                    // loop and leaves the spinner's adapter as it was. The activity must be
                    // non-null or the check throws.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(brokerBseOnBoardingActivity, R.layout.spinner_item, arrayList);
                    arrayAdapter.setDropDownViewResource(R.layout.spinner_textview);
                    FatcaBinding fatcaBinding5 = brokerBseFatcaFragment.binding;
                    if (fatcaBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fatcaBinding5.countrySpinner.setAdapter(arrayAdapter);
                }
                // All four setup calls get the same list object, including its leading India
                // entry.
                brokerBseFatcaFragment.setupCountrySpinner(arrayList);
                brokerBseFatcaFragment.setupJh1Suggestions(arrayList);
                brokerBseFatcaFragment.setupJh2Suggestions(arrayList);
                brokerBseFatcaFragment.setupSelfSuggestions(arrayList);
            } else {
                FatcaBinding fatcaBinding5 = brokerBseFatcaFragment.binding;
                if (fatcaBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fatcaBinding5.progressBar.setVisibility(View.GONE);
                FatcaBinding fatcaBinding6 = brokerBseFatcaFragment.binding;
                if (fatcaBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fatcaBinding6.countrySpinner.setEnabled(true);
                FatcaBinding fatcaBinding7 = brokerBseFatcaFragment.binding;
                if (fatcaBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fatcaBinding7.taxCountrySpinner.setEnabled(true);
                FatcaBinding fatcaBinding8 = brokerBseFatcaFragment.binding;
                if (fatcaBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fatcaBinding8.country2Spinner.setEnabled(true);
                // If the message is missing, optString returns an empty string and the toast is
                // empty.
                Toast.makeText(brokerBseFatcaFragment.activity, json.optString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException unused) {
        }
    }

    public CountryListResponseListener(BrokerBseFatcaFragment brokerBseFatcaFragment) {
        this.owner = brokerBseFatcaFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        BrokerBseFatcaFragment brokerBseFatcaFragment = this.owner;
        int i = BrokerBseFatcaFragment.ZERO_INT;
        Intrinsics.checkNotNullParameter(brokerBseFatcaFragment, "this$0");

        // A null error fails this check before any handling happens.
        Intrinsics.checkNotNull(volleyError);
        UserSession userSession = brokerBseFatcaFragment.userSession;
        Intrinsics.checkNotNull(userSession);
        // Handling is left to the shared routine, given the fragment's session and context.
        // requireContext throws if the fragment is no longer attached.
        AppUtils.handleVolleyError(volleyError, userSession, brokerBseFatcaFragment.requireContext(), "");
    }
}
