package app.apidata.db;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert statement for apiData; bind positions 1 to 7 must follow the column list in createQuery().
 */
public final class ApiDataInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL rather than 0; OR ABORT makes a constraint clash
        // fail this insert.
        return "INSERT OR ABORT INTO `apiData` (`id`,`apiName`,`apiReq`,`apiRes`,`screeName`,`apiDateTime`,`apiEndPoint`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    // Binds the entity's columns in table order.
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AnalyticsEvent apiData = (AnalyticsEvent) obj;
        supportSQLiteStatement.bindLong(1, (long) apiData.id);
        String apiName = apiData.apiName;
        // A null field is bound as SQL NULL rather than skipped, so a reused statement keeps no
        // value from an earlier row.
        if (apiName == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, apiName);
        }
        String apiReq = apiData.apiReq;
        if (apiReq == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, apiReq);
        }
        String apiRes = apiData.apiRes;
        if (apiRes == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, apiRes);
        }
        String screenName = apiData.screenName;
        if (screenName == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, screenName);
        }
        String apiDateTime = apiData.apiDateTime;
        if (apiDateTime == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, apiDateTime);
        }
        String apiEndPoint = apiData.apiEndPoint;
        if (apiEndPoint == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, apiEndPoint);
        }
    }

    public ApiDataInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
