package app.callbacks;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

import app.util.AppUtils;
import app.util.ProgressHelper;
import lorvabex.listeners.DatePickerDialog2;

public final class SwpDateSetCallback implements DatePickerDialog2.DateSetListener, f3.q_2.a_2 {
    public final int caseIndex;
    public final ApiFormScreenSecond fragment;

    public SwpDateSetCallback(ApiFormScreenSecond fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(int i, int i2, int i3) {
        NumberFormat decimalFormat = new DecimalFormat("00");
        // The month arrives zero-based
        String format = decimalFormat.format(i2 + 1);
        String format2 = decimalFormat.format(i3);
        // One picked date sets both startDate and selectedDate. The input month is zero-based, so
        // index 0 is formatted as "01".
        fragment.startDate = fragment.selectedDate = android.support.v4.media.a_2.g(i, "-", format, "-", format2);
        fragment.binding.startDateText.setText(a7.t0_2.j(format2, "-", format, "-", i));
    }

    @Override
    public final void a(f3.v_2 volleyError) {
        // Case 1 and every other index take the same path. Progress is dismissed before the n0()
        // check, not inside it.
        switch (caseIndex) {
            case 1:
            default:
                ProgressHelper.dismiss();
                if (fragment.n0()) {
                    AppUtils.handleVolleyError(Objects.requireNonNull(volleyError), Objects.requireNonNull(fragment.session), Objects.requireNonNull(fragment.hostActivity), "");
                }
        }
    }
}
