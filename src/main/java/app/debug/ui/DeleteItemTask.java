package app.debug.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;

import lorvabex.common.debugmode.DebugActivity;

import java.util.List;

/**
 * Deletes the swiped row from the database, then refreshes the list.
 */
public final class DeleteItemTask implements Runnable {

    public final SwipeCallback callback;

    public final RecyclerView.ViewHolder holder;

    private final AnalyticsEvent item;

    public DeleteItemTask(final SwipeCallback callback, final RecyclerView.ViewHolder viewHolder) {
        this.callback = callback;
        this.holder = viewHolder;
        final int position = viewHolder.getAdapterPosition();
        // A row with no position (the list was just reloaded) is not deleted; the reload below redraws it.
        this.item = position == RecyclerView.NO_POSITION ? null : callback.activity.adapter.items.get(position);
    }

    @Override
    public final void run() {
        final DebugActivity activity = callback.activity;
        // The row removed is the item adapter.items held at the holder's index when this task
        // was created.
        if (item != null) {
            activity.database.apiDataDao().delete(item);
        }

        final DebugActivity debugActivity = callback.activity;
        // The reload is queued after the delete, so the list reflects the removal.
        AppExecutors.getInstance().executor.execute(new DebugDataTask(debugActivity, 0));
    }
}
