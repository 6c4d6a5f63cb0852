/*
 * Implements ApiDataDao over Room: insert, delete and deleteAll each run one prepared statement
 * inside a database transaction, and getAll reads every apiData row, ordered by apiDateTime
 * descending, into AnalyticsEvent objects. The statement holders are built once in the constructor
 * against the same RoomDatabase and reused by every call. Each write acquires a statement, binds
 * it, executes it and releases it.
 */
package app.apidata.db;

import android.database.Cursor;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ApiDataRoomDao implements ApiDataDao {

    /**
     * Statement holders shared by all calls on this DAO, each tied to the database passed to the
     * constructor.
     */
    public final ApiDataInsertAdapter insertionAdapter;
    public final ApiDataDeleteAdapter deletionAdapter;
    public final ApiDataClearQuery clearQuery;

    public final RoomDatabase database;
    public ApiDataRoomDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new ApiDataInsertAdapter(roomDatabase);
        this.deletionAdapter = new ApiDataDeleteAdapter(roomDatabase);
        new ApiDataUpdateAdapter(roomDatabase);
        this.clearQuery = new ApiDataClearQuery(roomDatabase);
    }
    @Override // app.apidata.db.ApiDataDao
    public final void deleteAll() {
        // Each write calls setTransactionSuccessful() only after its statement returned without
        // throwing; endTransaction() runs in finally either way.
        this.database.assertNotSuspendingTransaction();
        // The statement goes back through release in the outer finally, even when the inner calls throw.
        SupportSQLiteStatement acquire = this.clearQuery.acquire();
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearQuery.release(acquire);
        }
    }


    @Override // app.apidata.db.ApiDataDao
    public final void insert(AnalyticsEvent apiData) {
        this.database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction; if it throws, setTransactionSuccessful is
        // skipped and endTransaction in the finally block rolls it back.
        this.database.beginTransaction();
        try {
            // The adapter acquires its statement, binds the entity through
            // ApiDataInsertAdapter.bind, executes it and releases it.
            this.insertionAdapter.insert(apiData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.apidata.db.ApiDataDao
    public final void delete(AnalyticsEvent apiData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            ApiDataDeleteAdapter adapter = this.deletionAdapter;
            // The statement is handed back through release before setTransactionSuccessful() is
            // reached; a throw while binding or executing skips setTransactionSuccessful().
            SupportSQLiteStatement acquire = adapter.acquire();
            try {
                adapter.bind(acquire, apiData);
                acquire.executeUpdateDelete();
            } finally {
                adapter.release(acquire);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.apidata.db.ApiDataDao
    public final ArrayList getAll() {
        // A pooled query with zero bound arguments; it has to be released after use, which the
        // finally block below does.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("Select * from apiData order by apiDateTime desc", 0);
        this.database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "apiName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "apiReq");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "apiRes");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "screeName");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "apiDateTime");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "apiEndPoint");
            // Sized to the row count; an empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Fields go to the constructor in table column order, id first; a NULL column
                // becomes a null string field.
                arrayList.add(new AnalyticsEvent(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query goes back to its pool, even when reading
            // throws.
            query.close();
            roomQuery.release();
        }
    }

}
