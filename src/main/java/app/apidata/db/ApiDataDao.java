package app.apidata.db;

import java.util.ArrayList;

/**
 * Storage operations for AnalyticsEvent records; getAll returns a raw list.
 */
public interface ApiDataDao {
    ArrayList getAll();
    void insert(AnalyticsEvent apiData);

    /** The name the login and transaction screens use for insert. */
    default void insertNewEvent(AnalyticsEvent apiData) {
        insert(apiData);
    }

    void delete(AnalyticsEvent apiData);
    void deleteAll();
}
