/*
 * Converts the income-source spinner's chosen label into a two-digit code and stores it in the
 * fragment's selectedIncomeSourceCode.
 */
package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.FilterFragmentBinding;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class IncomeSourceSelectListener implements AdapterView.OnItemSelectedListener {
    public final FilterFragment fragment;

    public IncomeSourceSelectListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FilterFragmentBinding filterFragmentBinding = this.fragment.binding;
        if (filterFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The label comes from the spinner's current selection through toString, not from the
        // position argument, so matching depends on the text each adapter item prints.
        String selectedItem = filterFragmentBinding.incomeSourceSpinner.getSelectedItem().toString();
        // Matching ignores case, so "salary" and "SALARY" both give "01". Each later label in the
        // chain gets the next code, ending with "08" for Others.
        if (StringsKt.equals(selectedItem, "Salary", true)) {
            this.fragment.selectedIncomeSourceCode = "01";
        } else if (StringsKt.equals(selectedItem, "Business Income", true)) {
            this.fragment.selectedIncomeSourceCode = "02";
        } else if (StringsKt.equals(selectedItem, "Gift", true)) {
            this.fragment.selectedIncomeSourceCode = "03";
        } else if (StringsKt.equals(selectedItem, "Ancestral Property", true)) {
            this.fragment.selectedIncomeSourceCode = "04";
        } else if (StringsKt.equals(selectedItem, "Rental Income", true)) {
            this.fragment.selectedIncomeSourceCode = "05";
        } else if (StringsKt.equals(selectedItem, "Prize Money", true)) {
            this.fragment.selectedIncomeSourceCode = "06";
        } else if (StringsKt.equals(selectedItem, "Royalty", true)) {
            this.fragment.selectedIncomeSourceCode = "07";
        } else {
            // A label outside the eight known ones returns early and leaves the previous code in
            // place. onNothingSelected likewise changes nothing.
            if (!StringsKt.equals(selectedItem, "Others", true)) {
                return;
            }
            this.fragment.selectedIncomeSourceCode = "08";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
