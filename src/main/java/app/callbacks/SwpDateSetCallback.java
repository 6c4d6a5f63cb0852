/*
 * Serves an ApiFormScreenSecond as listener for a date dialog and for request errors. A picked
 * date is written as year-month-day into both startDate and selectedDate and shown as
 * day-month-year in startDateText. An error dismisses the shared progress indicator and, if the
 * fragment is still added, passes to AppUtils.handleVolleyError.
 */
package app.callbacks;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

import app.util.AppUtils;
import app.util.ProgressHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SwpDateSetCallback implements DatePickerDialog.OnDateSetListener, Response.ErrorListener {
    public final int caseIndex;
    public final ApiFormScreenSecond fragment;

    public SwpDateSetCallback(ApiFormScreenSecond fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePickerDialog view, int i, int i2, int i3) {
        // Pads to at least two digits, so month index 10 and day 1 give year-11-01 and the shown
        // text 01-11-year.
        NumberFormat decimalFormat = new DecimalFormat("00");
        // The month arrives zero-based
        String format = decimalFormat.format(i2 + 1);
        String format2 = decimalFormat.format(i3);
        // The chained assignment gives both fields the same string, so they agree right after a
        // pick.
        fragment.startDate = fragment.selectedDate = i + "-" + format + "-" + format2;
        fragment.binding.startDateText.setText(format2 + "-" + format + "-" + i);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Case 1 and every other index take the same path. Progress is dismissed before the isAdded()
        // check, not inside it.
        switch (caseIndex) {
            case 1:
            default:
                ProgressHelper.dismiss();
                if (fragment.isAdded()) {
                    AppUtils.handleVolleyError(Objects.requireNonNull(volleyError), Objects.requireNonNull(fragment.session), Objects.requireNonNull(fragment.hostActivity), "");
                }
        }
    }
}
