/*
 * Clears the date input's error on NseStep1PanFragment as soon as its text changes, reaching the
 * layout through the fragment's DateFieldBinding; only afterTextChanged acts.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.DateFieldBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorClearWatcher implements TextWatcher {
    public final NseStep1PanFragment fragment;

    public ErrorClearWatcher(NseStep1PanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        DateFieldBinding dateFieldBinding = this.fragment.binding;
        // A null binding throws UninitializedPropertyAccessException. The binding is read and
        // checked again before the second call, so both calls are guarded.
        if (dateFieldBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The message is cleared first and then error display is switched off. After any edit,
        // even one that empties the field, no earlier error stays on the layout.
        dateFieldBinding.dateInputLayout.setError((CharSequence) null);
        DateFieldBinding dateFieldBinding2 = this.fragment.binding;
        if (dateFieldBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dateFieldBinding2.dateInputLayout.setErrorEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No operation required
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No operation required
    }
}
