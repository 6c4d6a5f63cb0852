/*
 * Builds the update statement that rewrites every column of the apiData row whose id matches the
 * entity, binding the same seven fields as ApiDataInsertAdapter plus the id again for the WHERE
 * clause.
 */
package app.apidata.db;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ApiDataUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // Position 1 sets id and position 8 selects the row; both take the same id, so the row
        // keeps its key. OR ABORT fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `apiData` SET `id` = ?,`apiName` = ?,`apiReq` = ?,`apiRes` = ?,`screeName` = ?,`apiDateTime` = ?,`apiEndPoint` = ? WHERE `id` = ?";
    }

    // Binds the entity's columns, then its id for the WHERE clause.
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        AnalyticsEvent apiData = (AnalyticsEvent) entity;
        statement.bindLong(1, (long) apiData.id);
        String apiName = apiData.apiName;
        // A null string field binds as NULL and clears that column; positions 2 to 7 follow the
        // SET list in order.
        if (apiName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, apiName);
        }
        String apiReq = apiData.apiReq;
        if (apiReq == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, apiReq);
        }
        String apiRes = apiData.apiRes;
        if (apiRes == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, apiRes);
        }
        String screenName = apiData.screenName;
        if (screenName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, screenName);
        }
        String apiDateTime = apiData.apiDateTime;
        if (apiDateTime == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, apiDateTime);
        }
        String apiEndPoint = apiData.apiEndPoint;
        if (apiEndPoint == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, apiEndPoint);
        }
        // Binds the id for the WHERE clause; an id with no matching row updates nothing.
        statement.bindLong(8, (long) apiData.id);
    }

    public ApiDataUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
