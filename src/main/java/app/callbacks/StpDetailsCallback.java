/*
 * Handles the STP details request for an ApiFormScreen. A status-0 body is stored as stpDetails.
 * If the form's investmentType appears in allowedInvestmentTypes, the stp block becomes stpConfig,
 * its frequencies refill frequencyList and showFrequencies runs; otherwise a purchase-not-allowed
 * dialog appears. Network errors dismiss the shared progress indicator and go to
 * AppUtils.handleVolleyError while the fragment is added.
 */
package app.callbacks;

import com.iw.ninestar.R;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.ProgressHelper;
import dialogs.AlertDialogBuilder;
import listeners.DialogCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.text.StringsKt;

public final class StpDetailsCallback implements Response.ErrorListener, Response.Listener {
    public final ApiFormScreen fragment;

    public StpDetailsCallback(ApiFormScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (fragment.isAdded()) {
            ProgressHelper.dismiss();
            AppUtils.handleVolleyError(Objects.requireNonNull(volleyError), Objects.requireNonNull(fragment.session), Objects.requireNonNull(fragment.hostActivity), "");
        }
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A non-zero status is ignored without notice, and parse errors are reported to the
            // user. In those cases stpDetails may change while the frequency list stays as it was.
            if (jSONObject.optInt("status") == 0) {
                fragment.stpDetails = Objects.requireNonNull(jSONObject.optJSONObject("result"));
                // The check is a case-sensitive substring search in the array's JSON text. With
                // the text ["LUMPSUM","SIP"], a type of SIP passes, and so would any type
                // contained inside a longer entry.
                String allowedTypes = fragment.stpDetails.getJSONArray("allowedInvestmentTypes").toString();
                String investmentType = Objects.requireNonNull(fragment.investmentType);
                if (StringsKt.contains(allowedTypes, investmentType, false)) {
                    fragment.binding.investmentTypeText.setText(fragment.investmentTypeLabel);
                    JSONObject jsonObject = Objects.requireNonNull(fragment.stpDetails.optJSONObject("stp"));
                    fragment.stpConfig = jsonObject;
                    // The list is cleared first, so each response replaces it instead of adding to
                    // it. Each entry passes through AppUtils.capitalize before it is stored.
                    fragment.frequencyList.clear();
                    JSONArray frequencies = fragment.stpConfig.getJSONArray("frequencies");
                    int length = frequencies.length();
                    for (int i = 0; i < length; i++) {
                        String str = frequencies.getString(i);
                        fragment.frequencyList.add(AppUtils.capitalize(Objects.requireNonNull(str)));
                    }
                    fragment.showFrequencies();
                } else {
                    (new AlertDialogBuilder(new DialogCallback(10))).show(fragment.context, fragment.getString(R.string.alert_dialog_error_txt), fragment.getString(R.string.alert_dialog_message_purchase_not_allowed), fragment.getString(R.string.alert_dialog_btn_txt), "", true, false);
                }
            }
        } catch (Exception e) {
            // The not-allowed dialog above has no isAdded check, whereas this error dialog appears
            // only while the fragment is attached.
            if (fragment.isAdded()) {
                (new AlertDialogBuilder(new DialogCallback(10))).show(fragment.context, fragment.getString(R.string.alert_dialog_error_txt), fragment.getString(R.string.txt_something_wrong_try_again_later), fragment.getString(R.string.alert_dialog_btn_txt), "", true, false);
            }
        }
    }
}
