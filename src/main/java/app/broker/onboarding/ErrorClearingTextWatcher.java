/*
 * Clears the error on the host fragment's input layout after each edit, so a validation message
 * disappears as soon as the user types; the first two callbacks do nothing.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.BasicFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorClearingTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        BasicFormBinding binding = host.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Turning error mode off and setting the error text to null together remove the message.
        // Each step re-reads host.binding, which must be set or Kotlin's uninitialized-property
        // exception is thrown.
        binding.inputLayout.setErrorEnabled(false);
        BasicFormBinding binding1 = host.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.inputLayout.setError(null);
    }

    public final BrokerPersonalInfoFragment host;

    public ErrorClearingTextWatcher(BrokerPersonalInfoFragment brokerPersonalInfoFragment) {
        super();
        this.host = brokerPersonalInfoFragment;
    }
}
