package tasks;

import android.content.Context;

import app.apidata.db.AnalyticsEvent;
import lorvabex.common.debugmode.db.ApiDataBase;

/** Stores one logged onboarding call in the local apiData table; run on AppExecutors' executor. */
public final class SaveEventTask implements Runnable {
    public final Context context;
    public final AnalyticsEvent event;

    public SaveEventTask(Context context, AnalyticsEvent event) {
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        ApiDataBase.getInstance(context.getApplicationContext()).apiDataDao().insert(event);
    }
}
