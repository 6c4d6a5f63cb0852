package lorvabex.common.debugmode.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.ApiDataDao;

/**
 * The app's local log database: table apiData holds the logged API calls and screen events shown
 * on the Debug screen. One instance per process.
 */
@Database(entities = {AnalyticsEvent.class}, version = 1, exportSchema = false)
public abstract class ApiDataBase extends RoomDatabase {

    public static final String DATABASE_NAME = "api_data_db";

    private static volatile ApiDataBase instance;

    public abstract ApiDataDao apiDataDao();

    // The name the analytics callers use for the same DAO.
    public ApiDataDao analyticsDao() {
        return apiDataDao();
    }

    // The name the login and transaction screens use for the same DAO.
    public ApiDataDao getEventDao() {
        return apiDataDao();
    }

    public static ApiDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ApiDataBase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
