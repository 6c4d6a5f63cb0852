/*
 * Maps the occupation spinner's chosen label to a code. It finds the label's index in
 * FilterFragment's occupationNameList and stores the entry at the same index in occupationCode as
 * selectedOccupationCode.
 */
package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.FilterFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OccupationSelectListener implements AdapterView.OnItemSelectedListener {
    public final FilterFragment fragment;

    public OccupationSelectListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FilterFragmentBinding filterFragmentBinding = this.fragment.binding;
        if (filterFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The label is the selected item's toString, not the position argument, so the spinner's
        // order need not match the arrays' order.
        String str = filterFragmentBinding.occupationSpinner.getSelectedItem().toString();
        String[] occupationNameList = this.fragment.occupationNameList;
        if (occupationNameList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("occupationNameList");
            throw null;
        }
        int length = occupationNameList.length;
        // A linear scan where the first exact, case-sensitive match wins. For names {"A","B"} and
        // codes {"x","y"}, choosing "B" stops at index 1 and stores "y". If nothing matches, the
        // previous code stays.
        for (int i = 0; i < length; i++) {
            String[] names = this.fragment.occupationNameList;
            if (names == null) {
                Intrinsics.throwUninitializedPropertyAccessException("occupationNameList");
                throw null;
            }
            if (Intrinsics.areEqual(names[i], str)) {
                String[] occupationCode = this.fragment.occupationCode;
                if (occupationCode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("occupationCode");
                    throw null;
                }
                // occupationCode must have an entry at the matched index, or this throws
                // ArrayIndexOutOfBoundsException.
                this.fragment.selectedOccupationCode = occupationCode[i];
                return;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
