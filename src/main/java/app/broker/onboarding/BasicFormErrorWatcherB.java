/*
 * Clears the error on the second input layout of BrokerPersonalInfoFragment's binding after every
 * text change, so a shown validation message disappears as soon as the user edits the watched
 * field.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

public final class BasicFormErrorWatcherB implements TextWatcher {
    public final BrokerPersonalInfoFragment owner;

    public BasicFormErrorWatcherB(BrokerPersonalInfoFragment fragment) {
        owner = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public void afterTextChanged(final Editable s) {
        owner.binding.secondInputLayout.setErrorEnabled(false);
        owner.binding.secondInputLayout.setError(null);
    }
}
