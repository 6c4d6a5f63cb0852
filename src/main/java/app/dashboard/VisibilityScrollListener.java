/*
 * On each scroll change of the view tree it is registered with, recomputes the on-screen visible
 * rectangle of one ItemListAdapter row's item view.
 */
package app.dashboard;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class VisibilityScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    private final ItemListAdapter.Holder holder;

    public VisibilityScrollListener(ItemListAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollChanged() {
        Rect scrollBounds = new Rect();
        holder.itemView.getGlobalVisibleRect(scrollBounds);
    }
}
