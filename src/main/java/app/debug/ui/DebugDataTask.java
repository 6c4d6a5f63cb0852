/*
 * Performs database work for the debug screen, meant to run on the shared executor. Mode 0 fetches
 * every row with apiDataDao().getAll() and hands the list to the UI thread. Any other mode deletes
 * all rows and leaves the adapter untouched, so a mode 0 task must follow for the screen to
 * change.
 */
package app.debug.ui;

import lorvabex.common.debugmode.DebugActivity;

import java.util.ArrayList;

public final class DebugDataTask implements Runnable {

    public final int mode;

    public final DebugActivity activity;

    public DebugDataTask(final DebugActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 reloads the stored API data, any other mode clears it
        switch (mode) {
            case 0: {
                final DebugActivity activity = this.activity;
                final ArrayList apiDataList = activity.database.apiDataDao().getAll();
                // The swap and notifyDataSetChanged run together on the UI thread, because
                // RecyclerView adapters must change only there.
                activity.runOnUiThread(() -> { activity.adapter.items = apiDataList; activity.adapter.notifyDataSetChanged(); });
                return;
            }
            default:
            {
                activity.database.apiDataDao().deleteAll();
                return;
            }
        }
    }
}
