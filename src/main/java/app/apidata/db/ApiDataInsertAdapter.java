/*
 * Builds the insert statement for apiData and binds an AnalyticsEvent's seven fields to it;
 * ApiDataRoomDao.insert runs it inside a transaction.
 */
package app.apidata.db;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert statement for apiData; bind positions 1 to 7 must follow the column list in createQuery().
 */
public final class ApiDataInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, and OR ABORT
        // makes a constraint conflict fail the statement; the fifth column is named screeName and
        // takes the screenName field.
        return "INSERT OR ABORT INTO `apiData` (`id`,`apiName`,`apiReq`,`apiRes`,`screeName`,`apiDateTime`,`apiEndPoint`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    // Binds the entity's columns in table order.
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        AnalyticsEvent apiData = (AnalyticsEvent) entity;
        // The id is bound even when it is 0, since the nullif in the SQL handles that case.
        statement.bindLong(1, (long) apiData.id);
        String apiName = apiData.apiName;
        // A null string field binds as NULL, and getAll reads NULL back as null; positions 3 to 7
        // repeat this pattern in column order.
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
    }

    public ApiDataInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
