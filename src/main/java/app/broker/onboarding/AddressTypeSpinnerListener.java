/*
 * Turns the address-type spinner's selected label into a numeric code string and stores it in the
 * filter fragment's residenceType. Each time a selection is made, it reads the spinner through the
 * fragment's binding rather than using the position it is passed.
 */
package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.TaxFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddressTypeSpinnerListener implements AdapterView.OnItemSelectedListener {


    public final FilterFragment fragment;

    public AddressTypeSpinnerListener(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        FilterFragment filterFragment = fragment;
        TaxFragmentBinding taxFragmentBinding = fragment.binding;
        // The binding is null until the fragment's view exists; like Kotlin's lateinit check, this
        // throws instead of reading a spinner that is not there.
        if (taxFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Object selectedItem = taxFragmentBinding.addressTypeSpinner.getSelectedItem();

        // Labels are compared ignoring case, so "RESIDENTIAL" gives "2". A label that matches none
        // of the five leaves residenceType as it was.
        if ((StringsKt.equals(selectedItem.toString(), "Residential or Business", true))) {
            filterFragment.residenceType = "1";
        } else if (StringsKt.equals(selectedItem.toString(), "Residential", true)) {
            filterFragment.residenceType = "2";
        } else if (StringsKt.equals(selectedItem.toString(), "Business", true)) {
            filterFragment.residenceType = "3";
        } else if (StringsKt.equals(selectedItem.toString(), "Registered Office", true)) {
            filterFragment.residenceType = "4";
        } else if (StringsKt.equals(selectedItem.toString(), "Unspecified", true)) {
            filterFragment.residenceType = "5";
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }
}
