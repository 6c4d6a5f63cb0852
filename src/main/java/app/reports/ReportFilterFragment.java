package app.reports;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.invite.ClickListenerDispatcher;

/**
 * A report screen with a from/to date filter: a click on fromDateView opens the date picker
 * (ClickListenerDispatcher's last case, DatePickerUtils.showDatePicker, no later than toDateView's
 * date); DateSelectedListener writes the choice and calls onFromDateSelected.
 */
public abstract class ReportFilterFragment extends Fragment {

    /** Any case number ClickListenerDispatcher has no case for reaches its date picker. */
    public static final int DATE_PICKER_CASE = 100;

    public TextView fromDateView;
    public TextView toDateView;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    /** Makes fromDateView open the date picker; both views show dates in dateFormat. */
    public void bindDateViews(TextView fromView, TextView toView) {
        fromDateView = fromView;
        toDateView = toView;
        fromView.setOnClickListener(new ClickListenerDispatcher(this, DATE_PICKER_CASE, dateFormat));
    }

    /** fromDateView shows the new date. */
    public abstract void onFromDateSelected(String date);
}
