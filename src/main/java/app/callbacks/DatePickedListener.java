/*
 * Receives a date from the material date picker and writes it to AdditionalSwpFragment. It stores
 * the date as startDate or endDate, depending on the flag given at construction, and shows it in
 * the matching text view.
 */
package app.callbacks;

import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import app.databinding.FragAdditionalSwpNseBinding;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final boolean isStartDate;
    public final AdditionalSwpFragment instance;

    public DatePickedListener(boolean z, AdditionalSwpFragment additionalSwpFragment) {
        this.isStartDate = z;
        this.instance = additionalSwpFragment;
    }

    @Override // com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePickerDialog view, int i, int i2, int i3) {
        boolean z = this.isStartDate;
        AdditionalSwpFragment fragment = this.instance;
        NumberFormat d = new DecimalFormat("00");
        // The picker's month is zero-based, so one is added. DecimalFormat("00") pads month and
        // day, so month index 2 and day 5 become "03" and "05".
        String format = d.format(i2 + 1);
        String dateFormat = d.format(i3);
        // stored as year-month-day, shown as day-month-year
        String isoDate = i + "-" + format + "-" + dateFormat;
        String dateFormat2 = dateFormat + "-" + format + "-" + i;
        TextView dateView;
        // True writes startDate and tvStartDate; false writes endDate and tvEndDate.
        if (z) {
            fragment.startDate = isoDate;
            FragAdditionalSwpNseBinding fragAdditionalSwpNseBinding2 = fragment.binding;
            dateView = fragAdditionalSwpNseBinding2.tvStartDate;
        } else {
            fragment.endDate = isoDate;
            FragAdditionalSwpNseBinding fragAdditionalSwpNseBinding3 = fragment.binding;
            dateView = fragAdditionalSwpNseBinding3.tvEndDate;
        }
        dateView.setText(dateFormat2);
    }
}
