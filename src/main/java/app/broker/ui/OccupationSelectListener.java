/*
 * Keeps a personal-info fragment's chosen occupation code in step with its occupation spinner. On
 * each selection it hides the occupation error text, then maps the spinner position to the
 * fragment's code array, shifted by one. The fragment's binding and code array must be set before
 * the spinner fires, otherwise an uninitialized-property error is thrown.
 */
package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.KycFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OccupationSelectListener implements AdapterView.OnItemSelectedListener {
    public final BseStep2PersonalInfoFragment owner;

    public OccupationSelectListener(BseStep2PersonalInfoFragment bseStep2PersonalInfoFragment) {
        this.owner = bseStep2PersonalInfoFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int i, long j) {
        KycFormBinding kycFormBinding = owner.binding;
        if (kycFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The error is hidden even when the prompt entry is reselected.
        kycFormBinding.tvOccupationError.setVisibility(View.GONE);
        KycFormBinding kycFormBinding2 = owner.binding;
        if (kycFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reads the spinner's own selected position rather than the position argument. For
        // example, position 3 stores occupationCode[2].
        int selectedItemPosition = kycFormBinding2.spinnerOccupation.getSelectedItemPosition();
        // Position 0 is the spinner's prompt, so codes are offset by one
        if (selectedItemPosition > 0) {
            BseStep2PersonalInfoFragment bseStep2PersonalInfoFragment = this.owner;
            String[] strArr = bseStep2PersonalInfoFragment.occupationCode;
            if (strArr != null) {
                // Selecting the prompt leaves the previous code in place. A position greater than
                // the array length throws ArrayIndexOutOfBoundsException.
                bseStep2PersonalInfoFragment.selectedOccupationCode = strArr[selectedItemPosition - 1];
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("occupationCode");
                throw null;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
