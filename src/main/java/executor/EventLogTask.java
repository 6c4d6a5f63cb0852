package executor;

import android.content.Context;

import app.apidata.db.AnalyticsEvent;
import lorvabex.common.debugmode.db.ApiDataBase;

/** Stores one analytics event in the app's log database (run on the shared executor). */
public final class EventLogTask implements Runnable {
    public final Context context;
    public final int kind;
    public final AnalyticsEvent event;

    public EventLogTask(Context context, int kind, AnalyticsEvent event) {
        this.context = context;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        ApiDataBase.getInstance(context.getApplicationContext()).apiDataDao().insert(event);
    }
}
