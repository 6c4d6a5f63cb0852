package lorvabex.listeners;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * The date picker is the MaterialDateTimePicker DatePickerDialog; this holds its date listener
 * under the name the API form callback uses, which takes the date without the picker.
 */
public final class DatePickerDialog2 {

    private DatePickerDialog2() {
    }

    /** The picked date (month zero-based); usable wherever the picker wants an OnDateSetListener. */
    public interface DateSetListener extends DatePickerDialog.OnDateSetListener {
        void onDateSet(int year, int month, int day);

        @Override
        default void onDateSet(DatePickerDialog view, int year, int month, int day) {
            onDateSet(year, month, day);
        }
    }
}
