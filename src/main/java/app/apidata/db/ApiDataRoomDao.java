package app.apidata.db;

import android.database.Cursor;

import java.util.ArrayList;

import l1.n_2;
import l1.p_2;

import q1.f_2;

public final class ApiDataRoomDao implements ApiDataDao {

    public final ApiDataInsertAdapter insertionAdapter;
    public final ApiDataDeleteAdapter deletionAdapter;
    public final ApiDataClearQuery clearQuery;

    public final n_2 database;
    public ApiDataRoomDao(n_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new ApiDataInsertAdapter(roomDatabase);
        this.deletionAdapter = new ApiDataDeleteAdapter(roomDatabase);
        // An update adapter is built but not kept, so this DAO offers no update.
        new ApiDataUpdateAdapter(roomDatabase);
        this.clearQuery = new ApiDataClearQuery(roomDatabase);
    }
    @Override // app.apidata.db.ApiDataDao
    public final void deleteAll() {
        // Each write calls r() only after its statement returned without throwing; f() runs in
        // finally either way.
        this.database.b();
        // The statement goes back through d in the outer finally, even when the inner calls throw.
        f_2 acquire = this.clearQuery.a();
        try {
            this.database.c();
            try {
                acquire.executeUpdateDelete();
                this.database.r();
            } finally {
                this.database.f();
            }
        } finally {
            this.clearQuery.d(acquire);
        }
    }


    @Override // app.apidata.db.ApiDataDao
    public final void insert(AnalyticsEvent apiData) {
        this.database.b();
        this.database.c();
        try {
            // Goes through the insert adapter, whose SQL binds an id of 0 as NULL.
            this.insertionAdapter.f(apiData);
            this.database.r();
        } finally {
            this.database.f();
        }
    }

    @Override // app.apidata.db.ApiDataDao
    public final void delete(AnalyticsEvent apiData) {
        this.database.b();
        this.database.c();
        try {
            ApiDataDeleteAdapter adapter = this.deletionAdapter;
            // The statement is handed back through d before r() is reached; a throw while binding
            // or executing skips r().
            f_2 acquire = adapter.a();
            try {
                adapter.e(acquire, apiData);
                acquire.executeUpdateDelete();
            } finally {
                adapter.d(acquire);
            }
            this.database.r();
        } finally {
            this.database.f();
        }
    }

    @Override // app.apidata.db.ApiDataDao
    public final ArrayList getAll() {
        // Rows come newest first by apiDateTime; the values are bound as strings, so they are
        // compared as text.
        p_2 roomQuery = p_2.f(0, "Select * from apiData order by apiDateTime desc");
        this.database.b();
        Cursor query = n1.b_2.b(this.database, roomQuery);
        try {
            // Column names must match the table exactly, including the spelling screeName.
            int columnIndexOrThrow = n1.a_2.a(query, "id");
            int columnIndexOrThrow2 = n1.a_2.a(query, "apiName");
            int columnIndexOrThrow3 = n1.a_2.a(query, "apiReq");
            int columnIndexOrThrow4 = n1.a_2.a(query, "apiRes");
            int columnIndexOrThrow5 = n1.a_2.a(query, "screeName");
            int columnIndexOrThrow6 = n1.a_2.a(query, "apiDateTime");
            int columnIndexOrThrow7 = n1.a_2.a(query, "apiEndPoint");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Text columns map SQL NULL to a null field; id is read with getInt.
                arrayList.add(new AnalyticsEvent(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
            }
            return arrayList;
        } finally {
            // Cursor and query are released even when reading a row throws.
            query.close();
            roomQuery.j();
        }
    }

}
