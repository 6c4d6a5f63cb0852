package app.apidata.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One logged API call (or screen event), a row of table apiData. The Debug screen lists these rows,
 * newest first by apiDateTime.
 */
@Entity(tableName = "apiData")
public class AnalyticsEvent {

    // 0 means "not stored yet": the insert statement binds it as NULL, so SQLite assigns the id.
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String apiName;

    public String apiReq;

    public String apiRes;

    // The column keeps the table's spelling, screeName.
    @ColumnInfo(name = "screeName")
    public String screenName;

    public String apiDateTime;

    public String apiEndPoint;

    /**
     * A new event, not stored yet.
     */
    public AnalyticsEvent(String apiName, String apiReq, String apiRes, String screenName, String apiDateTime, String apiEndPoint) {
        this(0, apiName, apiReq, apiRes, screenName, apiDateTime, apiEndPoint);
    }

    /**
     * An event read back from the table, with its id.
     */
    public AnalyticsEvent(int id, String apiName, String apiReq, String apiRes, String screenName, String apiDateTime, String apiEndPoint) {
        this.id = id;
        this.apiName = apiName;
        this.apiReq = apiReq;
        this.apiRes = apiRes;
        this.screenName = screenName;
        this.apiDateTime = apiDateTime;
        this.apiEndPoint = apiEndPoint;
    }
}
