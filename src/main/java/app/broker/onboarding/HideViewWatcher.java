/*
 * Hides the given TextView after every edit of the field it watches; the view stays hidden until
 * other code shows it again.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public final class HideViewWatcher implements TextWatcher {
    public final TextView view;

    public HideViewWatcher(TextView textView) {
        this.view = textView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the view's space in the layout, so the views around it do not shift when
        // it disappears.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
