/*
 * Takes a date chosen in the material date picker and stores it in an AdditionalStpFragment as
 * year-month-day. It also shows the date in day-month-year order in one of two text views, chosen
 * by $isFrom.
 */
package app.callbacks;

import android.widget.TextView;

import java.text.DecimalFormat;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public final class DateSelectedListener implements DatePickerDialog.OnDateSetListener {
    /**
     * True sends the date to startDate and startDateText, false to endDate and endDateText.
     */
    public final boolean $isFrom;
    public final AdditionalStpFragment fragment;

    public DateSelectedListener(boolean isFrom, AdditionalStpFragment fragment) {
        this.$isFrom = isFrom;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePickerDialog view, int year, int monthIndex, int day) {
        DecimalFormat df = new DecimalFormat("00");
        // The picker's month is zero-based, so one is added, and the "00" pattern pads to two
        // digits: monthIndex 0 and day 7 become "01" and "07".
        String monthStr = df.format(monthIndex + 1);
        String dayStr = df.format(day);

        String formattedDate = year + "-" + monthStr + "-" + dayStr;
        String displayDate = dayStr + "-" + monthStr + "-" + year;

        TextView targetView;
        if ($isFrom) {
            AdditionalStpFragment fragment = this.fragment;
            fragment.startDate = formattedDate;
            targetView = fragment.binding.startDateText;
        } else {
            AdditionalStpFragment fragment = this.fragment;
            fragment.endDate = formattedDate;
            targetView = fragment.binding.endDateText;
        }

        targetView.setText(displayDate);
    }
}
