package app.apidata.db;

/**
 * Removes every apiData row; no parameters to bind.
 */
public final class ApiDataClearQuery extends l1.r_2 {
    @Override
    public final String c() {
        return "DELETE FROM apiData";
    }

    public ApiDataClearQuery(l1.n_2 roomDatabase) {
        super(roomDatabase);
    }
}
