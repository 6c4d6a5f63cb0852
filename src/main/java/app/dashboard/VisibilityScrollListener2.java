/*
 * Scroll-change listener for a ScrollWatcher holder: on each view-tree scroll it computes, with
 * getGlobalVisibleRect, the visible region of the holder's item view in root-view coordinates.
 */
package app.dashboard;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class VisibilityScrollListener2 implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollWatcher.ScrollWatcherHolder holder;

    public VisibilityScrollListener2(ScrollWatcher.ScrollWatcherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onScrollChanged() {
        android.graphics.Rect scrollBounds = new Rect();
        this.holder.itemView.getGlobalVisibleRect(scrollBounds);
    }
}
