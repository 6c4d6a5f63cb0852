package forms;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.util.PanPatterns;

/**
 * Watches an e-mail field: inputValid says whether its text is a well-formed address. A chosen
 * address is put in through ResultCallback case 1.
 */
public final class EmailTextWatcher implements TextWatcher {
    public final TextView inputView;
    public boolean inputValid;

    public EmailTextWatcher(TextView inputView) {
        this.inputView = inputView;
        this.inputValid = PanPatterns.validate(String.valueOf(inputView.getText()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        inputValid = PanPatterns.validate(s.toString());
    }
}
