/*
 * Maps the label chosen in the company form's document-type spinner to a code stored in
 * CompanyFragment.docCode, for four fixed labels.
 */
package app.onboarding;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.CompanyFormBindingA;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DocTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final CompanyFragment fragment;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        CompanyFormBindingA companyFormBindingA = fragment.binding;
        if (companyFormBindingA == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The label is read from the spinner's current selection rather than from the position
        // argument, and a missing binding throws UninitializedPropertyAccessException.
        String obj = companyFormBindingA.docTypeSpinner.getSelectedItem().toString();
        // Matching ignores case, so "cheque copy" also yields "77". A label matching none of the
        // four leaves docCode at its previous value.
        if (StringsKt.equals(obj, "Latest Bank Passbook", true)) {
            fragment.getClass();
            fragment.docCode = "14";
        } else if (StringsKt.equals(obj, "Latest Bank Account Statement", true)) {
            fragment.getClass();
            fragment.docCode = "15";
        } else if (StringsKt.equals(obj, "Cheque Copy", true)) {
            fragment.getClass();
            fragment.docCode = "77";
        } else if (StringsKt.equals(obj, "Bank Letter", true)) {
            fragment.getClass();
            fragment.docCode = "78";
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public DocTypeSelectListener(CompanyFragment companyFragment) {
        this.fragment = companyFragment;
    }
}
