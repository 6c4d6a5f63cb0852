/*
 * Supplies Room with a statement that removes every row of apiData; ApiDataRoomDao.deleteAll
 * acquires and runs it.
 */
package app.apidata.db;

public final class ApiDataClearQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM apiData";
    }

    public ApiDataClearQuery(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
