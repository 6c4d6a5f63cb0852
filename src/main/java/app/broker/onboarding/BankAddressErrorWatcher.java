package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the error of the bank step's bank address field as soon as it is edited. */
public final class BankAddressErrorWatcher implements TextWatcher {
    public final BrokerBankDetailsFragment owner;

    public BankAddressErrorWatcher(BrokerBankDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.binding.etBankAddress.getError() != null) {
            owner.binding.etBankAddress.setError(null);
        }
    }
}
