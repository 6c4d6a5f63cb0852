package logging;

import app.apidata.db.AnalyticsEvent;
import lorvabex.client.home.HomeFragment2;
import lorvabex.common.debugmode.db.ApiDataBase;

/**
 * Writes one event to the API log off the main thread (run on AppExecutors). Kind 7 is the client
 * home's log (HomeFragment2.logEvent).
 */
public final class LogRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final AnalyticsEvent event;

    public LogRunnable(Object owner, int kind, AnalyticsEvent event) {
        this.owner = owner;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        ApiDataBase database = null;
        if (owner instanceof HomeFragment2) {
            database = ((HomeFragment2) owner).apiDataBase;
        }
        if (database != null) {
            database.apiDataDao().insert(event);
        }
    }
}
