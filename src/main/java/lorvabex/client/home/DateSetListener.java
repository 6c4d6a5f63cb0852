/*
 * Date-picker callback for HomeFragment that writes the chosen date to a text view as dd-MM-yyyy
 * and stores it on the fragment as yyyy-MM-dd, in startDate or endDate depending on isStart.
 */
package lorvabex.client.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DecimalFormat;

import app.text.StringUtils;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final HomeFragment host;
    public final boolean isStart;
    public final TextView view;

    public DateSetListener(HomeFragment homeFragment, TextView textView, boolean isStart) {
        this.host = homeFragment;
        this.view = textView;
        this.isStart = isStart;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Dates set while the picker is not shown are ignored.
        if (datePicker.isShown()) {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            String dayText = decimalFormat.format(dayOfMonth);
            // DatePicker months are zero-based, hence +1: year 2024, month 2, day 5 gives
            // "2024-03-05" and "05-03-2024".
            String monthText = decimalFormat.format(month + 1);
            // yyyy-MM-dd for the request, dd-MM-yyyy for display
            String isoDate = year + "-" + monthText + "-" + dayText;
            String displayDate = StringUtils.concat(dayText, "-", monthText, "-", year);
            this.view.setText(displayDate);
            if (this.isStart) {
                this.host.startDate = isoDate;
            } else {
                this.host.endDate = isoDate;
            }
        }
    }
}
