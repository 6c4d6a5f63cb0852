/*
 * Checks a name field on the step-one PAN form after each edit, using the form's nameValidator. On
 * a failed check it shows a special-characters error on nameErrorLayout; otherwise it clears that
 * error. Both branches read the form's binding on every step and throw Kotlin's
 * uninitialized-property error if it is null.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.DateFieldBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FieldNameTextWatcher implements TextWatcher {
    public final NseStep1PanFragment form;

    public FieldNameTextWatcher(NseStep1PanFragment form) {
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
        // Throws if the Editable is null, before the pattern is applied.
        Intrinsics.checkNotNull(editable);
        // find() succeeds when the pattern matches anywhere in the text, not the whole text. What
        // counts as valid rests entirely on nameValidator's pattern. No match shows the error; any
        // match clears it.
        if (!form.nameValidator.toPattern().matcher(editable).find()) {
            DateFieldBinding binding = form.binding;
            if (binding != null) {
                // Error display is enabled before the message is set, the reverse of the order
                // used when clearing.
                binding.nameErrorLayout.setErrorEnabled(true);
                DateFieldBinding binding2 = form.binding;
                if (binding2 != null) {
                    binding2.nameErrorLayout.setError("Special characters allowed (\' & . () )");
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
                // The message is removed and then error display is disabled, so the layout no
                // longer keeps space for an error.
                binding3.nameErrorLayout.setError(null);
                DateFieldBinding binding4 = form.binding;
                if (binding4 != null) {
                    binding4.nameErrorLayout.setErrorEnabled(false);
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
