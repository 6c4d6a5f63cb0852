/*
 * Deletes one apiData row matched by the entity's id, for ApiDataRoomDao.delete to bind and run
 * inside its transaction.
 */
package app.apidata.db;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ApiDataDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only the id is bound, so the entity's other fields have no effect on which row is
        // removed.
        statement.bindLong(1, (long) ((AnalyticsEvent) entity).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `apiData` WHERE `id` = ?";
    }

    public ApiDataDeleteAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
