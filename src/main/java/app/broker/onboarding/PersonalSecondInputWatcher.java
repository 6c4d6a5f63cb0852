/*
 * Removes the error from the personal info form's second input layout whenever its text changes,
 * so an existing message disappears once the user types. The binding is read from the owning
 * fragment each time rather than kept.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.BasicFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalSecondInputWatcher implements TextWatcher {
    public final BrokerPersonalInfoFragment owner;

    public PersonalSecondInputWatcher(BrokerPersonalInfoFragment brokerPersonalInfoFragment) {
        this.owner = brokerPersonalInfoFragment;
    }

    /**
     * Both calls are needed to leave no error shown; if the binding is unset,
     * UninitializedPropertyAccessException is thrown before either change.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        BasicFormBinding basicFormBinding = this.owner.binding;
        if (basicFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        basicFormBinding.secondInputLayout.setErrorEnabled(false);
        BasicFormBinding basicFormBinding2 = this.owner.binding;
        if (basicFormBinding2 != null) {
            basicFormBinding2.secondInputLayout.setError(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
