package app.widgets;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.onboarding.PanKycFragment;

/**
 * Click listener shared by screens; kind picks the screen. 9: the date of birth of the PAN step
 * opens a date picker (no later than today) whose date FormDatePickerListener writes back.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        PanKycFragment fragment = (PanKycFragment) target;
        Calendar calendar = fragment.getCalendar();
        DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), fragment.getClickListener(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
