package base;

import app.apidata.db.AnalyticsEvent;
import lorvabex.common.alltransactions.NseTransactionActivity;

/**
 * Writes a purchase screen's API-log event into the local debug database, off the UI thread
 * (it is run by the app's executor). kind picks the screen; each area adds the kinds of its
 * screens.
 */
public final class PurchaseEventTask implements Runnable {
    public final Object screen;
    public final int kind;
    public final AnalyticsEvent event;

    public PurchaseEventTask(Object screen, int kind, AnalyticsEvent event) {
        this.screen = screen;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((NseTransactionActivity) screen).apiDataBase.getEventDao().insertNewEvent(event);
                return;
            case 11:
                ((lorvabex.client.activity.NomineeAuthBseActivity) screen).dataBase.getEventDao().insertNewEvent(event);
                return;
            default:
                throw new IllegalStateException("PurchaseEventTask: no writer for kind " + kind);
        }
    }
}
