/*
 * Hides the TextView given at construction whenever the watched text changes; only
 * afterTextChanged does anything.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public final class TextHideWatcher3 implements TextWatcher {
    public final TextView view;

    public TextHideWatcher3(TextView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE, not GONE, keeps the view's layout space. Every edit hides it, including one
        // that empties the field.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No operation required
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No operation required
    }
}
