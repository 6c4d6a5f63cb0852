/*
 * Reacts to a pick in the SIP frequency spinner by updating the shared BseTransactionActivity: it
 * records the chosen frequency, shows or hides the date picker area, and builds the list of
 * allowed SIP dates. Dates come from the activity's responseJson array keyed by the lower-cased
 * frequency name. When that array is missing or empty, the list falls back to the weekdays of the
 * current month. The resulting list is handed to BseTransactionActivity.applySipDate.
 */
package app.transaction.listeners;

import android.view.View;
import android.widget.AdapterView;

import lorvabex.common.alltransactions.BseTransactionActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.ranges.IntRange;

public final class BseFrequencySelectListener implements AdapterView.OnItemSelectedListener {

    public final BseTransactionActivity activity;

    public BseFrequencySelectListener(BseTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The spinner label is stored as-is, so the later comparisons and the JSON key both depend
        // on the exact item text, for example "Weekly" becomes the key "weekly".
        activity.frequencyType = parent.getItemAtPosition(pos).toString();
        // A daily SIP needs no date choice, so the date area is hidden and the daily option is
        // forced on.
        if (Objects.equals(activity.frequencyType, "Daily")) {
            activity.binding.dailyOption.setChecked(true);
            activity.binding.dateSelectionLayout.setVisibility(View.GONE);
        } else {
            activity.binding.dateSelectionLayout.setVisibility(View.VISIBLE);
        }
        JSONObject responseJson = activity.responseJson;
        String key = activity.frequencyType.toLowerCase(Locale.ROOT);
        JSONArray datesArray = responseJson.optJSONArray(key);
        // A missing key is treated like an empty array, which leads into the weekday fallback
        // below instead of a null dereference.
        if (datesArray == null) {
            datesArray = new JSONArray();
        }
        ArrayList<Integer> dates = new ArrayList<>();
        int length = datesArray.length();
        try {
            for (int index = 0; index < length; index++) {
                dates.add(datesArray.getInt(index));
            }
        } catch (JSONException e) {
            // A non-integer entry aborts the whole selection with the JSONException rethrown
            // unchecked; no partial list is applied.
            throw sneakyThrow(e);
        }
        activity.sipDates = dates;
        if (activity.sipDates.isEmpty()) {
            BseTransactionActivity bseTransactionActivity = activity;
            // Weekly frequencies consider only days 1 to 28, while every other frequency considers
            // days 1 to 31.
            Iterable<Integer> allDays = Objects.equals(activity.frequencyType, "Weekly") ? new IntRange(1, 28) : new IntRange(1, 31);
            Collection<Integer> weekdays = new ArrayList<>();
            for (Integer day : allDays) {
                boolean isWeekday = false;
                // The weekday test uses the current month and year, because only the day of the
                // month is overwritten on today's Calendar.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, day);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // keep only days that fall on neither Saturday nor Sunday
                if (dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY) {
                    isWeekday = true;
                }
                if (isWeekday) {
                    weekdays.add(day);
                }
            }
            List<Integer> trueDates = (List<Integer>) weekdays;
            // A fresh copy of the weekday list is passed, so applySipDate does not receive the
            // local collection itself.
            BseTransactionActivity.applySipDate(bseTransactionActivity, new ArrayList<>(trueDates));
        } else {
            BseTransactionActivity.applySipDate(activity, activity.sipDates);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
