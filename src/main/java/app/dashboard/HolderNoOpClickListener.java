/*
 * A click listener that keeps an options holder and, when clicked, only dereferences it.
 */
package app.dashboard;

import android.view.View;

public final class HolderNoOpClickListener implements View.OnClickListener {
    public final OptionsAdapter.Holder holder;
    public HolderNoOpClickListener(OptionsAdapter.Holder adapter, int position)
    {
        this.holder = adapter;
    }

    // the click does nothing beyond requiring a holder
    @Override
    public final void onClick(View view) {
        OptionsAdapter.Holder holder = this.holder;
        // If the listener was built with a null holder, this throws NullPointerException.
        holder.getClass();
    }
}
