package qc;

/** Told the category and fund chosen in the top-schemes filter sheet (ids and names). */
public interface VelvoZoFilterListener {
    void onFilterChosen(String categoryId, String categoryName, String fundId, String fundName);

    /**
     * The sheet's apply handler: the same choice with the fund first (fund id, category id, fund
     * name, category name).
     */
    default void onFilterApplied(String fundId, String categoryId, String fundName, String categoryName) {
        onFilterChosen(categoryId, categoryName, fundId, fundName);
    }
}
