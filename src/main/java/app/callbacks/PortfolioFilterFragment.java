/*
 * Serves two callbacks from one fragment. A failed scheme info request closes the shared progress
 * indicator and reports the error. Each change in the specific-dates list rebuilds the fragment's
 * weekly dates from scratch.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import app.adapter.SelectableItemAdapter;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.SelectableItem;

/**
 * Two listeners of AdditionalStpFragment: the error side of its scheme info request, and the
 * specific-dates list (the picked days become weeklyDates, comma separated).
 */
public final class PortfolioFilterFragment implements Response.ErrorListener, SelectableItemAdapter.SelectionListener {
    public final AdditionalStpFragment fragment;

    public PortfolioFilterFragment(AdditionalStpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hidden before the checks, so the indicator closes even when the fragment is detached or
        // has no investor.
        ProgressHelper.hide();
        if (fragment.isAdded() && fragment.investor != null) {
            AppUtils.handleVolleyError(error, fragment.investor, fragment.requireActivity(), "");
        }
    }

    /**
     * The position is ignored and every item's flag is read again, so the result keeps list order.
     * For example, selected values "5" and "20" give "5,20", and no selection gives "".
     */
    @Override
    public void onSelectionChanged(int position) {
        if (fragment.getSpecificDatesAdapter() == null) {
            return;
        }
        ArrayList<String> days = new ArrayList<>();
        for (SelectableItem item : fragment.getSpecificDatesAdapter().items) {
            if (item.selected) {
                days.add(item.value);
            }
        }
        fragment.setWeeklyDates(String.join(",", days));
    }
}
