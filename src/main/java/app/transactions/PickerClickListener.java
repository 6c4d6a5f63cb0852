/*
 * Opens a date picker on the date already in the matching field, or on today if that text does not
 * parse. It writes the picked day back in the same format. For the maturity picker, a start date
 * that parses becomes the earliest selectable day.
 */
package app.transactions;

import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.databinding.TermDepositBinding;

/**
 * Date pickers of the fixed-deposit form, both in "dd MMM yyyy": kind 0 the start (allotment)
 * date, which also moves the maturity date by the entered period; kind 1 the maturity date (not
 * before the start date).
 */
public final class PickerClickListener implements View.OnClickListener {
    public final AddFdTransactionFragment fragment;
    public final int kind;

    public PickerClickListener(AddFdTransactionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TermDepositBinding binding = AddFdTransactionFragment.getBinding(fragment);
        // One format parses the field text, formats the picked day and parses the start date, so
        // every field uses "dd MMM yyyy" in the device locale.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Calendar current = Calendar.getInstance();
        String text = (kind == 0 ? binding.etStartDate : binding.etMaturityDate).getText().toString();
        try {
            // Empty or malformed text throws, and the exception is ignored. current then stays at
            // today, so a blank start field opens the picker on the present date.
            Date date = format.parse(text);
            if (date != null) {
                current.setTime(date);
            }
        } catch (Exception ignored) {
        }
        DatePickerDialog picker = DatePickerDialog.newInstance((dialog, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // The picker's month is 0-based like Calendar's, so it passes through unchanged. The
            // time of day stays at the current time, and the format drops it.
            picked.set(year, month, day);
            String value = format.format(picked.getTime());
            if (kind == 0) {
                binding.etStartDate.setText(value);
                binding.tilAllotmentDate.setError(null);
                // Only the start picker recomputes the maturity date. Choosing a maturity date by
                // hand never changes the start date.
                fragment.updateMaturityDate();
            } else {
                binding.etMaturityDate.setText(value);
                binding.tilMaturityDate.setError(null);
            }
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        if (kind == 1) {
            try {
                // If the start date is blank or does not parse, the maturity picker opens with no
                // lower bound.
                Date start = format.parse(binding.etStartDate.getText().toString());
                if (start != null) {
                    Calendar min = Calendar.getInstance();
                    min.setTime(start);
                    picker.setMinDate(min);
                }
            } catch (Exception ignored) {
            }
        }
        picker.show(fragment.getParentFragmentManager(), kind == 0 ? "FdStartDate" : "FdMaturityDate");
    }
}
