package app.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The date picker of the report filters (ClickListenerDispatcher's last case).
 */
public final class DatePickerUtils {
    private DatePickerUtils() {
    }

    /**
     * Picks a date for fromView: it opens on fromView's date (or today) and goes no later than
     * toView's date, when set; the listener gets the picker's choice.
     */
    public static void showDatePicker(Context context, TextView fromView, Object unused, TextView toView, SimpleDateFormat format,
                                      DatePickerDialog.OnDateSetListener listener, int requestCode) {
        Calendar initial = Calendar.getInstance();
        Date from = parse(fromView, format);
        if (from != null) {
            initial.setTime(from);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, listener, initial.get(Calendar.YEAR),
                initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        Date to = parse(toView, format);
        dialog.getDatePicker().setMaxDate(to != null ? to.getTime() : System.currentTimeMillis());
        dialog.show();
    }

    private static Date parse(TextView view, SimpleDateFormat format) {
        if (view == null || view.getText() == null || view.getText().length() == 0) {
            return null;
        }
        try {
            return format.parse(view.getText().toString());
        } catch (ParseException e) {
            return null;
        }
    }
}
