/*
 * Hides a given TextView whenever the watched text changes; nothing in this watcher makes it
 * visible again.
 */
package app.broker.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public final class HideViewWatcherAlt implements TextWatcher {
    public final TextView view;

    public HideViewWatcherAlt(TextView textView) {
        this.view = textView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE, unlike GONE, keeps the view's space, so the layout keeps its shape after the
        // first edit.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
