/*
 * Keeps only its holder and discards the position argument, so a click does nothing beyond
 * dereferencing the holder.
 */
package app.dashboard;

import android.view.View;

public final class SimpleClickListener implements View.OnClickListener {
    public final ItemAdapter.ListenerHost holder;

    public SimpleClickListener(ItemAdapter.ListenerHost holder, int position) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getClass();
    }
}
