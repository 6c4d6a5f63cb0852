package lorvabex.listeners;

import android.app.Dialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A date picker dialog whose OK button is wired to ClickRouter case 0: updateDate hands the
 * picked date (month zero-based) to the listener before the dialog is cancelled.
 */
public class DateDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DatePicker datePicker;
    public DatePickerDialog.OnDateSetListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        datePicker = new DatePicker(requireContext());
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(requireContext()).setView(datePicker)
                .setPositiveButton(android.R.string.ok, null).create();
        alertDialog.setOnShowListener(d -> alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new ClickRouter(0, this)));
        dialog = alertDialog;
        return alertDialog;
    }

    /** Passes the picker's current date to the listener, if one is set. */
    public void updateDate() {
        if (listener != null && datePicker != null) {
            listener.onDateSet(null, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
    }
}
