package app.tasks;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.apidata.db.AnalyticsEvent;
import lorvabex.common.debugmode.db.ApiDataBase;

/**
 * Stores one logged API call of a screen in the local debug database; run on the AppExecutors
 * executor. The screen is a Fragment or a Context; kind names the screen (15: MFU additional
 * purchase).
 */
public final class ReportRunnable implements Runnable {
    public final Object screen;
    public final int kind;
    public final AnalyticsEvent event;

    public ReportRunnable(Object screen, int kind, AnalyticsEvent event) {
        this.screen = screen;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        Context context = screen instanceof Fragment ? ((Fragment) screen).getContext() : (Context) screen;
        if (context == null) {
            return;
        }
        ApiDataBase.getInstance(context.getApplicationContext()).apiDataDao().insert(event);
    }
}
