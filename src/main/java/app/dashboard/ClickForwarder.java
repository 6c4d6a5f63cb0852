/*
 * Holds an ActionAdapter callback, but its onClick only calls getClass on that callback and has no
 * other effect.
 */
package app.dashboard;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final ActionAdapter.ActionCallback listener;

    public ClickForwarder(ActionAdapter.ActionCallback listener, int unused) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.getClass();
    }
}
