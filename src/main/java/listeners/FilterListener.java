package listeners;

import qc.VelvoZoFilterListener;

/** The top-schemes screen's name for the filter sheet's listener (see VelvoZoFilterListener). */
public interface FilterListener extends VelvoZoFilterListener {
    @Override
    void onFilterChosen(String categoryId, String categoryName, String fundId, String fundName);
}
