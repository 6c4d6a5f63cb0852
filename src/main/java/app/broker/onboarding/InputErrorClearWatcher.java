/*
 * Clears the error on FilterFragment's inputLayout whenever the watched text changes; the other
 * two TextWatcher callbacks are empty.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.FilterFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InputErrorClearWatcher implements TextWatcher {
    public final FilterFragment fragment;

    public InputErrorClearWatcher(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        FilterFragmentBinding filterFragmentBinding = this.fragment.binding;
        // A null binding throws UninitializedPropertyAccessException. The binding is read and
        // checked again before the second call.
        if (filterFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Error display is switched off first and the message is then set to null. After any edit,
        // including one that empties the field, no earlier error remains.
        filterFragmentBinding.inputLayout.setErrorEnabled(false);
        FilterFragmentBinding filterFragmentBinding2 = this.fragment.binding;
        if (filterFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        filterFragmentBinding2.inputLayout.setError((CharSequence) null);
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
