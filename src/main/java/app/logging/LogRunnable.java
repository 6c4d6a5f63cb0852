package app.logging;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.apidata.db.AnalyticsEvent;
import lorvabex.common.debugmode.db.ApiDataBase;

/**
 * Stores one logged API call of a screen (a Fragment or a Context) in the local debug database;
 * run on the AppExecutors executor. kind names the screen (9: the NSE SWP screen).
 */
public final class LogRunnable implements Runnable {
    public final Object screen;
    public final int kind;
    public final AnalyticsEvent event;

    public LogRunnable(Object screen, int kind, AnalyticsEvent event) {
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
