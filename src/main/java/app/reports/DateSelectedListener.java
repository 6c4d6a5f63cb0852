/*
 * Formats the picker's year, month and day with the fragment's dateFormat, writes the text into
 * fromDateView when it is bound, and always passes it to onFromDateSelected.
 */
package app.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/** Writes the picked date into the report filter's fromDateView. */
public final class DateSelectedListener implements DatePickerDialog.OnDateSetListener {
    private final ReportFilterFragment fragment;

    public DateSelectedListener(ReportFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar chosen = Calendar.getInstance();
        // DatePickerDialog's month is zero-based, like Calendar's. The time of day stays at the
        // current time, which dateFormat does not show.
        chosen.set(year, month, dayOfMonth);
        String date = fragment.dateFormat.format(chosen.getTime());
        if (fragment.fromDateView != null) {
            fragment.fromDateView.setText(date);
        }
        fragment.onFromDateSelected(date);
    }
}
