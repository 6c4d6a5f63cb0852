/*
 * Clears the error on the third input layout of BrokerPersonalInfoFragment's binding after every
 * text change, so a shown validation message disappears as soon as the user edits the watched
 * field.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

public final class BasicFormErrorWatcherC implements TextWatcher {
    public final BrokerPersonalInfoFragment owner;

    public BasicFormErrorWatcherC(BrokerPersonalInfoFragment fragment) {
        owner = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public void afterTextChanged(final Editable s) {
        owner.binding.thirdInputLayout.setErrorEnabled(false);
        owner.binding.thirdInputLayout.setError(null);
    }
}
