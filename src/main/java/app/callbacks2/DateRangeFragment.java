package app.callbacks2;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;

import app.clientsearch.ClickHandler;

/**
 * A screen filtered by a date range: a click on the range view opens the two date pickers
 * (ClickHandler's last case, PanPatterns.showDateRangePicker); the choice lands in fromDate and
 * toDate (DateRangeSelectionListener) and onDateRangeSelected reloads.
 */
public abstract class DateRangeFragment extends Fragment {

    /** Any action number ClickHandler has no case for reaches its date range picker. */
    public static final int RANGE_PICKER_ACTION = 100;

    public String fromDate = "";
    public String toDate = "";

    /** Makes rangeView open the range pickers; dates are in format. */
    public void bindRangePicker(View rangeView, SimpleDateFormat format) {
        rangeView.setOnClickListener(new ClickHandler(this, RANGE_PICKER_ACTION, format));
    }

    /** fromDate and toDate hold the new range. */
    public abstract void onDateRangeSelected();
}
