/*
 * Spinner listener on MandateFragment that reacts to a chosen frequency. It stores the label,
 * toggles the date row and fills the date spinner. Allowed dates come from the fragment's
 * frequencyDates object, keyed by the lower-cased label; when none are listed, it falls back to
 * weekday dates computed for the current month.
 */
package app.mandate;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;

public final class FrequencySelectionListener implements AdapterView.OnItemSelectedListener {

    public final MandateFragment fragment;

    public FrequencySelectionListener(MandateFragment mandateFragment) {
        this.fragment = mandateFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.fragment.selectedFrequency = adapterView.getItemAtPosition(i).toString();
        // Daily checks frequencyCheckBox and hides the date row. Any other label shows the row and
        // leaves the checkbox as it was.
        if (this.fragment.selectedFrequency.equalsIgnoreCase("Daily")) {
            this.fragment.frequencyCheckBox.setChecked(true);
            this.fragment.dateSelectionLayout.setVisibility(View.GONE);
        } else {
            this.fragment.dateSelectionLayout.setVisibility(View.VISIBLE);
        }
        // The lower-cased label is the lookup key: "Monthly" reads frequencyDates["monthly"], and
        // a missing key yields an empty array.
        String lowerCase = this.fragment.selectedFrequency.toLowerCase();

        JSONArray optJSONArray = this.fragment.frequencyDates.optJSONArray(lowerCase) != null ? this.fragment.frequencyDates.optJSONArray(lowerCase) : new JSONArray();
        JSONArray dateArray = optJSONArray == null ? new JSONArray() : optJSONArray;
        ArrayList<Integer> dateList = new ArrayList<>();
        for (int index = 0; index < dateArray.length(); index++) {
            dateList.add(Integer.valueOf(dateArray.optInt(index)));
        }
        // allowedDates is replaced on every selection, so dates from an earlier frequency do not
        // carry over.
        this.fragment.allowedDates = dateList;
        if (this.fragment.allowedDates.isEmpty()) {
            // No dates from the server: offer the weekdays of the current month
            ArrayList<Integer> resultList = new ArrayList<>();
            // This comparison is case-sensitive, unlike the Daily check above; Weekly stops at day
            // 28 and every other label at day 31.
            if (this.fragment.selectedFrequency.equals("Weekly")) {
                for (int day = 1; day <= 28; day++) {
                    Calendar instance = Calendar.getInstance();
                    instance.set(Calendar.DAY_OF_MONTH, day);
                    int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
                    if (!(dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY)) {
                        resultList.add(day);
                    }
                }
            } else {
                // Calendar.set is lenient by default, so in a 30-day month day 31 is tested as the
                // 1st of the next month. For example, if the 1st is a Monday, days 6, 7, 13 and 14
                // are skipped.
                for (int day = 1; day <= 31; day++) {
                    Calendar instance2 = Calendar.getInstance();
                    instance2.set(Calendar.DAY_OF_MONTH, day);
                    int dayOfWeek = instance2.get(Calendar.DAY_OF_WEEK);
                    if (!(dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY)) {
                        resultList.add(day);
                    }
                }
            }

            MandateFragment.populateDateSpinner(this.fragment, resultList);

        } else {

            MandateFragment.populateDateSpinner(this.fragment, this.fragment.allowedDates);
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
