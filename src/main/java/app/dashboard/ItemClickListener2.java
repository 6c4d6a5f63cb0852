/*
 * Forwards a row click, together with the position captured when the row was bound, to an action
 * listener.
 */
package app.dashboard;

import android.view.View;

import app.home.HomeController;

public final class ItemClickListener2 implements View.OnClickListener {
    public final ItemListAdapter.ActionListener listener;
    public final int position;

    public ItemClickListener2(ItemListAdapter.ActionListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener is cast to HomeController.ActionHandler, so any other ActionListener
        // implementation throws ClassCastException on click.
        ItemListAdapter.ActionListener listener = this.listener;
        int position = this.position;
        ((HomeController.ActionHandler) listener).onAction(position);
    }
}
