package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;

/** Clears the error of the PAN step's minor's name field as soon as it is edited. */
public final class MinorNameTextWatcher implements TextWatcher {
    public final NseStep1PanFragment form;

    public MinorNameTextWatcher(NseStep1PanFragment form) {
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
        form.binding.tilMinorName.setError(null);
        form.binding.tilMinorName.setErrorEnabled(false);
    }
}
