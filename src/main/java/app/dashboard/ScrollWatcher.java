package app.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows that watch whether they are on screen (VisibilityScrollListener2 reads the row's visible
 * bounds on every scroll).
 */
public final class ScrollWatcher {
    private ScrollWatcher() {
    }

    /** A row holder whose itemView is watched. */
    public abstract static class ScrollWatcherHolder extends RecyclerView.ViewHolder {
        protected ScrollWatcherHolder(View itemView) {
            super(itemView);
        }
    }
}
