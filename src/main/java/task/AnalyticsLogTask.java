package task;

import android.app.Activity;

import app.apidata.db.AnalyticsEvent;
import lorvabex.common.debugmode.db.ApiDataBase;

/**
 * Stores one logged API call (an AnalyticsEvent) in the debug log table; run on the shared
 * executor, off the main thread.
 */
public final class AnalyticsLogTask implements Runnable {
    private final Activity activity;
    private final int kind;
    private final AnalyticsEvent event;

    public AnalyticsLogTask(Activity activity, int kind, AnalyticsEvent event) {
        this.activity = activity;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        if (event != null) {
            ApiDataBase.getInstance(activity.getApplicationContext()).analyticsDao().insert(event);
        }
    }
}
