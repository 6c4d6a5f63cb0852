/*
 * Serves AdditionalSwpFragment in two roles. As a Volley listener it stores the reply's "result"
 * on the fragment and checks that the fragment's transactionType appears in
 * allowedInvestmentTypes. If it does, it fills the frequency adapter; if not, it shows a
 * purchase-not-allowed dialog. As a selection listener it recounts the adapter's checked items and
 * writes the summary text and the joined labels into the fragment.
 */
package app.callbacks;

import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.Objects;

import app.actions.DialogCallback;
import app.adapters.AppConfig;
import app.databinding.FragAdditionalSwpNseBinding;
import app.dialogs.AlertDialogBuilder;
import app.util.AppUtils;
import app.util.SelectableItem;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import kotlin.text.StringsKt;

public final class SchemeSelectionListener implements Response.Listener<String>, AppConfig.OnSelectionChangedListener {
    public final AdditionalSwpFragment fragment;

    public SchemeSelectionListener(AdditionalSwpFragment additionalSwpFragment) {
        this.fragment = additionalSwpFragment;
    }

    @Override
    public final void onResponse(String str) {
        AdditionalSwpFragment fragment = this.fragment;
        String it = str;
        try {
            JSONObject jSONObject = new JSONObject(it);
            // A missing or non-numeric "status" reads as 0; any other status leaves the fragment
            // unchanged and shows nothing.
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                Objects.requireNonNull(optJSONObject);
                // The result is stored before the type check, so it stays on the fragment even
                // when the purchase is refused below.
                fragment.transactionObject = optJSONObject;
                fragment.configureSchemeTypeViews();
                // The array is turned into its JSON text, so the test below matches anywhere in
                // that text: a transactionType of "P" matches ["DP"].
                String jSONArray = fragment.transactionObject.getJSONArray("allowedInvestmentTypes").toString();
                // The last argument is false, so the match is case-sensitive.
                if (StringsKt.contains(jSONArray, fragment.transactionType, false)) {
                    FragAdditionalSwpNseBinding fragAdditionalSwpNseBinding = fragment.binding;
                    fragAdditionalSwpNseBinding.schemeNameText.setText(fragment.schemeName);
                    // The scheme-type views are configured a second time, after the scheme name
                    // has been set.
                    fragment.configureSchemeTypeViews();
                    JSONObject swpObject = fragment.transactionObject.optJSONObject("swp");
                    ArrayList list = new ArrayList();
                    // A missing "swp" object throws here, and the catch shows the general error
                    // dialog instead of the frequencies.
                    Objects.requireNonNull(swpObject);
                    JSONArray jSONArray2 = swpObject.getJSONArray("frequencies");
                    int length = jSONArray2.length();
                    for (int i = 0; i < length; i++) {
                        String string = jSONArray2.getString(i);
                        // Codes compared against "tw" and "tm" through StringsKt.Z are skipped. Every
                        // other code is turned into a display label.
                        if (!StringsKt.equals(string, "tw", true) && !StringsKt.equals(string, "tm", true)) {
                            Objects.requireNonNull(string);
                            list.add(AppUtils.getFrequencyLabel(string));
                        }
                    }
                    // The adapter gets only the labels that passed the filter, in the reply's
                    // order.
                    fragment.setFrequencyAdapter(list);
                    return;
                }
                // Shown only when the status was 0 but transactionType was not found in the
                // allowed types.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(new DialogCallback(16));
                alertDialogBuilder.show(fragment.clientActivity, fragment.getString(R.string.alert_dialog_error_txt), fragment.getString(R.string.alert_dialog_message_purchase_not_allowed), fragment.getString(R.string.alert_dialog_btn_txt), "", true, false);
            }
        } catch (Exception e) {
            // Any exception, including a missing "allowedInvestmentTypes" or "frequencies", ends
            // here with the general error dialog.
            AlertDialogBuilder errorDialogBuilder = new AlertDialogBuilder(new DialogCallback(16));
            errorDialogBuilder.show(fragment.clientActivity, fragment.getString(R.string.alert_dialog_error_txt), fragment.getString(R.string.txt_something_wrong_try_again_later), fragment.getString(R.string.alert_dialog_btn_txt), "", true, false);
        }
    }

    @Override
    public final void onSelectionChanged(int position) {
        String countText;
        AdditionalSwpFragment fragment = this.fragment;
        AppConfig adapter = fragment.myAdapter;
        int size = adapter.items.size();
        int selectedCount = 0;
        String str = "";
        for (int i = 0; i < size; i++) {
            AppConfig adapter2 = fragment.myAdapter;
            SelectableItem item = adapter2.items.get(i);
            if (item.selected) {
                selectedCount++;
                // Each selected label is followed by a comma, so picking "a" and "b" gives "a,b,"
                // before StringsKt.dropLast is applied.
                str = str + item.label + ",";
            }
        }
        if (selectedCount == 0) {
            // With nothing selected the summary shows the "select" text and weeklyDates becomes
            // "".
            countText = fragment.getResources().getString(R.string.select);
        } else {
            AppConfig adapter3 = fragment.myAdapter;
            // For three items, three selected gives "All Selected" and two gives "2 Selected".
            countText = selectedCount == adapter3.items.size() ? "All Selected" : selectedCount + " Selected";
        }
        Objects.requireNonNull(countText);
        // dropLast removes only the trailing comma, so "a,b," becomes "a,b" and an empty string
        // stays empty.
        fragment.weeklyDates = StringsKt.dropLast(str, 1);
        FragAdditionalSwpNseBinding fragAdditionalSwpNseBinding = fragment.binding;
        fragAdditionalSwpNseBinding.schemeSelectText.setText(countText);
    }
}
