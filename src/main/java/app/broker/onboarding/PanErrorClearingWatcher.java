/*
 * Clears the PAN field's error on the step-one PAN form after every edit, removing both the
 * message and the error display.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.DateFieldBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PanErrorClearingWatcher implements TextWatcher {
    public final NseStep1PanFragment form;

    public PanErrorClearingWatcher(NseStep1PanFragment form) {
        this.form = form;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DateFieldBinding binding = form.binding;
        // The binding is null before the form's view exists; then this throws Kotlin's
        // uninitialized-property error and no view is touched.
        if (binding != null) {
            // The message is cleared before error display is turned off, and the binding is read
            // again for each step.
            binding.panErrorLayout.setError(null);
            DateFieldBinding binding2 = form.binding;
            if (binding2 != null) {
                binding2.panErrorLayout.setErrorEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
