/*
 * Click listener that sends its stored position to onItemClick on its callback, which it casts to
 * FolioListFragment.PositionCallbackHolder.
 */
package app.dashboard;

import app.portfolio.FolioListFragment;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final FolioAdapter.PositionCallback holder;
    /**
     * The position is fixed at construction, so a click reports this index even if the list
     * changes later.
     */
    public final int position;

    public PositionClickListener(FolioAdapter.PositionCallback holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ((FolioListFragment.PositionCallbackHolder) this.holder).onItemClick(this.position);
    }
}
