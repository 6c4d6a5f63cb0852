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

    public DeleteItemTask(final SwipeCallback callback, final RecyclerView.ViewHolder viewHolder) {
        this.callback = callback;
        this.holder = viewHolder;
    }

    @Override
    public final void run() {
        final int position = holder.getAdapterPosition();
        final DebugActivity activity = callback.activity;
        final List<? extends AnalyticsEvent> list = activity.adapter.items;
        // The row removed is whatever adapter.items holds at the index read from the holder when
        // this task runs.
        activity.database.apiDataDao().delete(list.get(position));

        final DebugActivity debugActivity = callback.activity;
        // The reload is queued after the delete, so the list reflects the removal.
        AppExecutors.getInstance().executor.execute(new DebugDataTask(debugActivity, 0));
    }
}
