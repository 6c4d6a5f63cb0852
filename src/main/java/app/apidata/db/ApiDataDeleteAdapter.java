package app.apidata.db;

import q1.f_2;

/**
 * Deletes the single apiData row whose id matches; the event's other fields are not bound.
 */
public final class ApiDataDeleteAdapter extends l1.g_2 {
    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.bindLong(1, (long) ((AnalyticsEvent) obj).id);
    }

    @Override
    public final String c() {
        return "DELETE FROM `apiData` WHERE `id` = ?";
    }

    public ApiDataDeleteAdapter(l1.n_2 roomDatabase) {
        super(roomDatabase, 0);
    }
}
