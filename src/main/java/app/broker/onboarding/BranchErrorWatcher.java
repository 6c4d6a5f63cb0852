package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the error of the bank step's branch field as soon as it is edited. */
public final class BranchErrorWatcher implements TextWatcher {
    public final BrokerBankDetailsFragment owner;

    public BranchErrorWatcher(BrokerBankDetailsFragment owner) {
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
        if (owner.binding.etBranch.getError() != null) {
            owner.binding.etBranch.setError(null);
        }
    }
}
