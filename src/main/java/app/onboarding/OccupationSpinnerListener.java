/*
 * Keeps the fragment's selectedOccupationCode in step with the occupation spinner by mapping the
 * spinner position into the fragment's occupationCode array, offset by one because position 0 has
 * no code.
 */
package app.onboarding;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.PersonalDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

// OnItemSelectedListener for the occupation spinner in PersonalDetailsFragment. Stores the code of the
// selected occupation on the fragment; the spinner's first entry stands for none and gives "".
public final class OccupationSpinnerListener implements AdapterView.OnItemSelectedListener {
    public OccupationSpinnerListener(PersonalDetailsFragment personalDetailsFragment) {
        this.owner = personalDetailsFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int i, long j) {
        PersonalDetailsBinding personalDetailsBinding = this.owner.binding;
        if (personalDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The position is read from the binding's spinner, not from the i argument.
        int selectedItemPosition = personalDetailsBinding.occupationSpinner.getSelectedItemPosition();
        String str;
        if (selectedItemPosition > 0) {
            String[] strArr = this.owner.occupationCode;
            if (strArr == null) {
                Intrinsics.throwUninitializedPropertyAccessException("occupationCode");
                throw null;
            }
            // Positions shift down by one, so position 3 yields occupationCode[2]; an array with
            // too few entries throws ArrayIndexOutOfBoundsException.
            str = strArr[selectedItemPosition - 1];
        } else {
            str = "";
        }
        this.owner.selectedOccupationCode = str;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public final PersonalDetailsFragment owner;
}
