/*
 * Checks the main name field on the step-one PAN form after each edit against the form's
 * nameValidator. It shows a special-characters error on nameLayout when there is no match and
 * clears it when there is one. Each step re-reads the binding and throws Kotlin's
 * uninitialized-property error if it is null.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.DateFieldBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NameTextWatcher implements TextWatcher {

    public final NseStep1PanFragment form;

    public NameTextWatcher(NseStep1PanFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable makes checkNotNull throw before any matching is done.
        Intrinsics.checkNotNull(editable);
        // find() accepts a match anywhere in the text, so validity depends wholly on
        // nameValidator's pattern. Any match clears the error.
        if (!form.nameValidator.toPattern().matcher(editable).find()) {
            DateFieldBinding binding = form.binding;
            if (binding != null) {
                // Error display is switched on before its message is set; the clearing branch does
                // the reverse.
                binding.nameLayout.setErrorEnabled(true);
                DateFieldBinding binding2 = form.binding;
                if (binding2 != null) {
                    binding2.nameLayout.setError("Special characters allowed (\' & . () )");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            DateFieldBinding binding3 = form.binding;
            if (binding3 != null) {
                // The message is cleared and then error display is disabled, so no empty error
                // line remains.
                binding3.nameLayout.setError(null);
                DateFieldBinding binding4 = form.binding;
                if (binding4 != null) {
                    binding4.nameLayout.setErrorEnabled(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
