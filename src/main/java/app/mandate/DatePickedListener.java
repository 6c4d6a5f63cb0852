/*
 * Stores a date chosen in the picker on ArnListFragment, as selectedDate in year-month-day order
 * and as dateView's text in day-month-year order.
 */
package app.mandate;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    public final ArnListFragment owner;

    @Override
    public final void onDateSet(final DatePickerDialog view, final int year, final int month, final int day) {
        // The "00" pattern pads to two digits: month 0 and day 5 give "01" and "05", so
        // selectedDate ends "-01-05" and the shown text starts "05-01-".
        final NumberFormat numberFormat = new DecimalFormat("00");
        // month is zero-based
        final String monthText = numberFormat.format(month + 1);
        final String dayText = numberFormat.format(day);
        final ArnListFragment owner = this.owner;
        owner.selectedDate = year + "-" + monthText + "-" + dayText;
        final String displayDate = dayText + "-" + monthText + "-" + year;
        owner.dateView.setText(displayDate);
    }

    public DatePickedListener(final ArnListFragment owner) {
        this.owner = owner;
    }
}
