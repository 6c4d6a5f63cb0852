package app.callbacks;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Date picker of AdditionalStpFragment: the start date (isStartDate) or the end date, stored as
 * yyyy-MM-dd and shown as dd-MM-yyyy.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final boolean isStartDate;
    public final AdditionalStpFragment fragment;

    public DateSetListener(boolean isStartDate, AdditionalStpFragment fragment) {
        this.isStartDate = isStartDate;
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        NumberFormat two = new DecimalFormat("00");
        String monthText = two.format(month + 1);
        String dayText = two.format(day);
        String isoDate = year + "-" + monthText + "-" + dayText;
        String shown = dayText + "-" + monthText + "-" + year;
        if (isStartDate) {
            fragment.startDate = isoDate;
            fragment.binding.tvStartDate.setText(shown);
        } else {
            fragment.endDate = isoDate;
            fragment.binding.tvEndDate.setText(shown);
        }
    }
}
