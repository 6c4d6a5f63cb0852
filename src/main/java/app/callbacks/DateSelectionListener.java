/*
 * Rebuilds the fragment's weeklyDates from the whole selectable list each time a selection change
 * is reported.
 */
package app.callbacks;

import java.util.ArrayList;

import app.adapter.SelectableItemAdapter;
import app.util.SelectableItem;

/**
 * Specific-dates list of AdditionalSwpFragment (NSE SWP): the ticked days become weeklyDates,
 * comma separated.
 */
public final class DateSelectionListener implements SelectableItemAdapter.SelectionListener {
    public final AdditionalSwpFragment fragment;

    public DateSelectionListener(AdditionalSwpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int position) {
        // Nothing changes until the adapter exists.
        if (fragment.datesAdapter == null) {
            return;
        }
        ArrayList<String> days = new ArrayList<>();
        for (SelectableItem item : fragment.datesAdapter.items) {
            if (item.selected) {
                days.add(item.value);
            }
        }
        // Example: ticked "05" and "12" give "05,12"; with none ticked, weeklyDates becomes the
        // empty string.
        fragment.weeklyDates = String.join(",", days);
    }
}
