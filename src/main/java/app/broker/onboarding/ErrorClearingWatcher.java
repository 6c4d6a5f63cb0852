/*
 * Clears the guardian PAN field's error on the step-one PAN form after every edit, removing the
 * message and the error display.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.DateFieldBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorClearingWatcher implements TextWatcher {
    public final NseStep1PanFragment form;

    public ErrorClearingWatcher(NseStep1PanFragment form) {
        this.form = form;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DateFieldBinding binding = form.binding;
        // The binding is null before the form's view is created; then this throws Kotlin's
        // uninitialized-property error instead of reaching views.
        if (binding != null) {
            // The error text is cleared before error display is disabled, and the binding is
            // fetched again for each call.
            binding.guardianPanLayout.setError(null);
            DateFieldBinding binding2 = form.binding;
            if (binding2 != null) {
                binding2.guardianPanLayout.setErrorEnabled(false);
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
