package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the error of the PAN step's mobile number field as soon as it is edited. */
public final class MobileTextWatcher implements TextWatcher {
    public final NseStep1PanFragment form;

    public MobileTextWatcher(NseStep1PanFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        form.binding.tilMobile.setError(null);
        form.binding.tilMobile.setErrorEnabled(false);
    }
}
