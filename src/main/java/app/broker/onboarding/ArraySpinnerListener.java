/*
 * Stores the income-range code for the selected spinner position on the filter fragment.
 */
package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ArraySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FilterFragment fragment;

    public ArraySpinnerListener(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // The position indexes straight into AppUtils.incomeRangeCodes, so the spinner's entries
        // must stay in the same order as that array; position 0 picks its first code.
        fragment.incomeRangeCode = AppUtils.incomeRangeCodes[i];
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }
}
