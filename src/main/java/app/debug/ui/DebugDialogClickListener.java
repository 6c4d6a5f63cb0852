/*
 * Handles a debug-screen dialog button according to its action string. "del", in any letter case,
 * queues a delete of every row and then a reload. Any other action turns debug mode off in the
 * user session and finishes the activity two seconds later.
 */
package app.debug.ui;

import android.content.DialogInterface;
import android.os.Handler;

import app.apidata.db.AppExecutors;

import lorvabex.common.debugmode.DebugActivity;

public final class DebugDialogClickListener implements DialogInterface.OnClickListener {

    public final DebugActivity activity;

    public final String action;

    public DebugDialogClickListener(final DebugActivity activity, final String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final DebugActivity activity = this.activity;

        if (this.action.equalsIgnoreCase("del")) {
            // The delete is queued before the reload. If the executor runs tasks one at a time in
            // submission order, the reload sees the emptied table.
            AppExecutors.getInstance().executor.execute(new DebugDataTask(activity, 1));
            AppExecutors.getInstance().executor.execute(new DebugDataTask(activity, 0));
        } else {
            activity.userSession.setDebugEnabled(false);
            // new Handler() binds to the calling thread's looper; dialog clicks arrive on the main
            // thread, so finish runs there.
            new Handler().postDelayed(activity::finish, 2000L);
        }
    }
}
