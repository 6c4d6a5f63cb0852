package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the error of the personal-info step's second joint holder's name field as soon as it is edited. */
public final class Jh2NameErrorWatcher implements TextWatcher {
    public final BrokerPersonalInfoFragment owner;

    public Jh2NameErrorWatcher(BrokerPersonalInfoFragment owner) {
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
        owner.binding.jh2NameLayout.setErrorEnabled(false);
        owner.binding.jh2NameLayout.setError(null);
    }
}
