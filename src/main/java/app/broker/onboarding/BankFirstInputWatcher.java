/*
 * Clears the error on the bank form's first input layout whenever its text changes, so any error
 * message shown there disappears as soon as the user edits the field. It keeps the owning fragment
 * and reads that fragment's binding on each callback instead of caching it.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.BankAccountBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BankFirstInputWatcher implements TextWatcher {
    public final BrokerBankDetailsFragment owner;

    public BankFirstInputWatcher(BrokerBankDetailsFragment brokerBankDetailsFragment) {
        this.owner = brokerBankDetailsFragment;
    }

    /**
     * Disabling error display and then clearing the text leaves no error shown; an unset binding
     * makes this throw UninitializedPropertyAccessException.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        BankAccountBinding bankAccountBinding = this.owner.binding;
        if (bankAccountBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bankAccountBinding.firstInputLayout.setErrorEnabled(false);
        BankAccountBinding bankAccountBinding2 = this.owner.binding;
        if (bankAccountBinding2 != null) {
            bankAccountBinding2.firstInputLayout.setError(null);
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
