/*
 * A click listener that holds a document host and, when clicked, only dereferences it.
 */
package app.dashboard;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public final DocumentFragment.Host listener;
    public NoOpClickListener(DocumentFragment.Host listener, int position)
    {
        this.listener = listener;

    }
    // the click does nothing beyond requiring a listener
    @Override
    public final void onClick(View view) {
        // Throws NullPointerException when the listener was constructed with a null host.
        listener.getClass();
    }
}
