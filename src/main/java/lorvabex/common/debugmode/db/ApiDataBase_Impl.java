/*
 * Gives Room the open helper, the change tracker, the table wipe and the DAO for a database with
 * one table, apiData, at schema version 1. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops and checks that table. It passes the identity hash in both hash slots. onOpen
 * stores the opened database and starts the invalidation tracker before any registered callback
 * runs. apiDataDao builds one ApiDataRoomDao per database object, lazily, using double-checked
 * locking on a volatile field.
 */
package lorvabex.common.debugmode.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.apidata.db.ApiDataDao;
import app.apidata.db.ApiDataRoomDao;

/**
 * Room's implementation of ApiDataBase, in the form its annotation processor writes (Room.databaseBuilder
 * loads it by name). Schema version 1: the single table apiData.
 */
public final class ApiDataBase_Impl extends ApiDataBase {

    // Room stores this in room_master_table when it creates the file, and checks it on every open.
    static final String IDENTITY_HASH = "9b3e5c7a1f2d4e6b8a0c1d3f5e7a9b2c";

    /**
     * Volatile so that the unlocked first read in apiDataDao sees a fully built DAO that another
     * thread published. Null until the DAO is first asked for.
     */
    private volatile ApiDataDao _apiDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version, which RoomOpenHelper compares with the
        // file's version to choose between creating and migrating.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only id is NOT NULL, and it is assigned by AUTOINCREMENT; the six text columns
                // accept null. Any change here must be matched in onValidateSchema, the identity
                // hash and the version, or opening fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `apiData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiName` TEXT, `apiReq` TEXT, `apiRes` TEXT, `screeName` TEXT, `apiDateTime` TEXT, `apiEndPoint` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `apiData`");
                // mCallbacks is null when no callbacks were added to the builder, so the loop is
                // skipped rather than failing.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before internalInitInvalidationTracker sets up tracking on
                // this connection; the callbacks run last, so they see a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                // The arguments are name, type, notNull, primary-key position (1 is the first key
                // column, 0 means not in the key), default value (none) and origin; so id is a
                // non-null INTEGER and the first key column.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("apiName", new TableInfo.Column("apiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("apiReq", new TableInfo.Column("apiReq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("apiRes", new TableInfo.Column("apiRes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("screeName", new TableInfo.Column("screeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("apiDateTime", new TableInfo.Column("apiDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("apiEndPoint", new TableInfo.Column("apiEndPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so an index added to the file alone
                // makes validation fail.
                final TableInfo expected = new TableInfo("apiData", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the table as it exists in the file; equals compares columns, foreign keys
                // and indices with the expected ones.
                final TableInfo existing = TableInfo.read(db, "apiData");
                if (!expected.equals(existing)) {
                    // A mismatch fails the open, with both schemas in the message for diagnosis.
                    return new RoomOpenHelper.ValidationResult(false, "apiData(app.apidata.db.AnalyticsEvent).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from the Room configuration; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no view mappings; apiData is the only table whose changes notify
        // observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "apiData");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM block
        // on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `apiData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Placed in finally so it runs even if the delete threw. It writes the WAL content
            // back into the main file, and the returned cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ApiDataDao apiDataDao() {
        // Fast path without a lock once the DAO exists.
        if (_apiDataDao != null) {
            return _apiDataDao;
        }
        synchronized (this) {
            // Re-checked under the lock so that two threads that both saw null build only one DAO.
            if (_apiDataDao == null) {
                _apiDataDao = new ApiDataRoomDao(this);
            }
            return _apiDataDao;
        }
    }
}
