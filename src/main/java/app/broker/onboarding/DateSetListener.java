/*
 * Writes the date picked in a DatePickerDialog into a shared Calendar and shows it, formatted with
 * the PAN step fragment's dateFormat, in either its start or its end date text. The Calendar sits
 * in a Ref.ObjectRef so the caller and this listener see the same instance; the second constructor
 * wraps a plain Calendar for that.
 */
package app.broker.onboarding;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import kotlin.jvm.internal.Ref;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Ref.ObjectRef calendar;
    public final boolean isStart;
    public final NseStep1PanFragment fragment;

    public DateSetListener(Ref.ObjectRef calendar, boolean isStart, NseStep1PanFragment fragment) {
        this.calendar = calendar;
        this.isStart = isStart;
        this.fragment = fragment;
    }

    /** The same listener for a plain Calendar, as the PAN step's showDatePicker passes it. */
    public DateSetListener(Calendar calendar, boolean isStart, NseStep1PanFragment fragment) {
        this(wrap(calendar), isStart, fragment);
    }

    private static Ref.ObjectRef wrap(Calendar calendar) {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = calendar;
        return ref;
    }

    /**
     * The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged; the time
     * of day and other fields keep their earlier values.
     */
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        ((Calendar)this.calendar.element).set(Calendar.YEAR, year);
        ((Calendar)this.calendar.element).set(Calendar.MONTH, month);
        ((Calendar)this.calendar.element).set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // isStart is fixed at construction and picks the text view that receives the date.
        if (this.isStart) {
            this.fragment.binding.startDateText.setText(this.fragment.dateFormat.format(((Calendar)this.calendar.element).getTime()));
        } else {
            this.fragment.binding.endDateText.setText(this.fragment.dateFormat.format(((Calendar)this.calendar.element).getTime()));
        }

    }
}
