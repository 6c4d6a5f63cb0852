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

/**
 * Handles the scheme detail reply for the additional SWP form. It also rebuilds the selection
 * summary whenever an item in the fragment's adapter is toggled.
 */
public final class SchemeSelectionListener implements f3.q_2.b_2<String>, AppConfig.OnSelectionChangedListener {
    public final AdditionalSwpFragment fragment;

    public SchemeSelectionListener(AdditionalSwpFragment additionalSwpFragment) {
        this.fragment = additionalSwpFragment;
    }

    @Override
    public final void c(String str) {
        AdditionalSwpFragment fragment = this.fragment;
        String it = str;
        try {
            JSONObject jSONObject = new JSONObject(it);
            // Only status 0 is acted on. Any other status does nothing.
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                Objects.requireNonNull(optJSONObject);
                // Stored before the allowed-types check, so the fragment keeps this result even
                // when the transaction type is rejected below.
                fragment.transactionObject = optJSONObject;
                fragment.configureSchemeTypeViews();
                // The allowed types are checked as the array's serialized text, not element by
                // element.
                String jSONArray = fragment.transactionObject.getJSONArray("allowedInvestmentTypes").toString();
                if (ee.p_2.h0(jSONArray, fragment.transactionType, false)) {
                    FragAdditionalSwpNseBinding fragAdditionalSwpNseBinding = fragment.binding;
                    fragAdditionalSwpNseBinding.schemeNameText.setText(fragment.schemeName);
                    fragment.configureSchemeTypeViews();
                    JSONObject swpObject = fragment.transactionObject.optJSONObject("swp");
                    ArrayList list = new ArrayList();
                    Objects.requireNonNull(swpObject);
                    JSONArray jSONArray2 = swpObject.getJSONArray("frequencies");
                    int length = jSONArray2.length();
                    for (int i = 0; i < length; i++) {
                        String string = jSONArray2.getString(i);
                        // Codes compared against "tw" and "tm" through ee.l_2.Z are skipped. Every
                        // other code is turned into a display label.
                        if (!ee.l_2.Z(string, "tw", true) && !ee.l_2.Z(string, "tm", true)) {
                            Objects.requireNonNull(string);
                            list.add(AppUtils.getFrequencyLabel(string));
                        }
                    }
                    fragment.setFrequencyAdapter(list);
                    return;
                }
                // Reached when the fragment's transaction type is not among the allowed types. It
                // shows the purchase-not-allowed error dialog.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(new DialogCallback(16));
                alertDialogBuilder.show(fragment.clientActivity, fragment.j0(R.string.alert_dialog_error_txt), fragment.j0(R.string.alert_dialog_message_purchase_not_allowed), fragment.j0(R.string.alert_dialog_btn_txt), "", true, false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onSelectionChanged(int position) {
        // Recomputes the summary from every item on each change.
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
                // before ee.r_2.E0 is applied.
                str = str + item.label + ",";
            }
        }
        // The header reads the select prompt when nothing is picked and "All Selected" when every
        // item is picked. Otherwise it reads e.g. "3 Selected".
        if (selectedCount == 0) {
            countText = fragment.i0().getString(R.string.select);
        } else {
            AppConfig adapter3 = fragment.myAdapter;
            countText = selectedCount == adapter3.items.size() ? "All Selected" : selectedCount + " Selected";
        }
        Objects.requireNonNull(countText);
        fragment.weeklyDates = ee.r_2.E0(str);
        FragAdditionalSwpNseBinding fragAdditionalSwpNseBinding = fragment.binding;
        fragAdditionalSwpNseBinding.schemeSelectText.setText(countText);
    }
}
