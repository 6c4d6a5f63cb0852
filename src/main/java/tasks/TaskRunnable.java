package tasks;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.apidata.db.AnalyticsEvent;
import lorvabex.common.debugmode.db.ApiDataBase;

/**
 * Stores one logged API call (or onboarding event) in the local apiData table, off the UI thread:
 * callers hand it to AppExecutors' executor. owner is the screen that logged it (an activity or a
 * fragment), which gives the database its context; kind tells the callers apart.
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final AnalyticsEvent event;

    public TaskRunnable(Object owner, int kind, AnalyticsEvent event) {
        this.owner = owner;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        Context context = owner instanceof Fragment ? ((Fragment) owner).getContext() : (Context) owner;
        if (context == null || event == null) {
            return;
        }
        ApiDataBase.getInstance(context.getApplicationContext()).apiDataDao().insert(event);
    }
}
