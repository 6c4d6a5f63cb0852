/*
 * Reacts to a new choice in the frequency spinner of an AdditionalSwpFragment. It clears every
 * date the user had entered, then loads the allowed dates for that frequency from the swp object
 * of transactionObject into selectableDates. For Specific Dates it also shows a list of checkable
 * dates, bound to a new SelectableDateAdapter whose selection changes go to a
 * DateSelectionListener.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.Objects;

import adapters.SelectableDateAdapter;
import app.util.AppUtils;
import app.util.SelectableItem;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class ScheduleFrequencyListener implements AdapterView.OnItemSelectedListener {
    public final AdditionalSwpFragment fragment;

    public ScheduleFrequencyListener(AdditionalSwpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Dates are reset first, so a new frequency never keeps dates chosen under the previous
        // one.
        fragment.startDate = "";
        fragment.endDate = "";

        fragment.binding.startDateInput.setText("");
        fragment.binding.startDateInput.setHint(fragment.getString(R.string.personal_details_dob_hint_txt));
        fragment.binding.endDateInput.setText("");
        fragment.binding.endDateInput.setHint(fragment.getString(R.string.personal_details_dob_hint_txt));

        fragment.frequency = fragment.binding.frequencySpinner.getSelectedItem().toString();
        // A missing swp object throws out of this callback after the fields above have already
        // been cleared.
        JSONObject pathObj = Objects.requireNonNull(fragment.transactionObject.optJSONObject("swp"));
        fragment.weeklyDates = "";
        fragment.binding.weeklyDatesText.setText(fragment.getResources().getString(R.string.select));
        fragment.binding.specificDatesLayout.setVisibility(View.GONE);
        // Labels match ignoring case, so "monthly" selects the OM array. A label that matches none
        // of the nine cases leaves selectableDates as the previous selection set it.
        if (StringsKt.equals(fragment.frequency, "Daily", true)) {
            fragment.selectableDates = AppUtils.jsonArrayToList(pathObj.optJSONArray("D"));
        } else if (StringsKt.equals(fragment.frequency, "Business Day", true)) {
            fragment.selectableDates = AppUtils.jsonArrayToList(pathObj.optJSONArray("BZ"));
        } else if (StringsKt.equals(fragment.frequency, "Monthly", true)) {
            fragment.selectableDates = AppUtils.jsonArrayToList(pathObj.optJSONArray("OM"));
        } else if (StringsKt.equals(fragment.frequency, "Quarterly", true)) {
            fragment.selectableDates = AppUtils.jsonArrayToList(pathObj.optJSONArray("Q"));
        } else if (StringsKt.equals(fragment.frequency, "Half-yearly", true)) {
            fragment.selectableDates = AppUtils.jsonArrayToList(pathObj.optJSONArray("H"));
        } else if (StringsKt.equals(fragment.frequency, "Yearly", true)) {
            fragment.selectableDates = AppUtils.jsonArrayToList(pathObj.optJSONArray("Y"));
        } else if (StringsKt.equals(fragment.frequency, "Once a Week", true)) {
            // Once a Week alone goes through normalizeCodeList rather than jsonArrayToList.
            fragment.selectableDates = AppUtils.normalizeCodeList(pathObj.optJSONArray("OW"));
        } else if (StringsKt.equals(fragment.frequency, "Twice a Week", true)) {
            fragment.selectableDates = AppUtils.jsonArrayToList(pathObj.optJSONArray("TW"));
        } else if (StringsKt.equals(fragment.frequency, "Specific Dates", true)) {
            fragment.selectableDates = AppUtils.jsonArrayToList(pathObj.optJSONArray("WD"));
            // Only this branch makes specificDatesLayout visible again after the hide above.
            fragment.binding.specificDatesLayout.setVisibility(View.VISIBLE);
            try {
                // Every date starts unselected
                ArrayList<SelectableItem> items = new ArrayList<>();
                int size = fragment.selectableDates.size();
                for (int index = 0; index < size; index++) {
                    SelectableItem item = new SelectableItem();
                    item.label = fragment.selectableDates.get(index);
                    item.selected = false;
                    items.add(item);
                }
                // The adapter is kept in datesAdapter as well as set on datesList. A failure while
                // building it is dropped, which leaves the layout visible with its previous
                // adapter.
                SelectableDateAdapter adapter = fragment.datesAdapter = new SelectableDateAdapter(fragment.requireContext(), items, new DateSelectionListener(fragment));
                fragment.binding.datesList.setAdapter(adapter);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Nothing is reset when the selection is cleared, so the dates for the last frequency remain.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
