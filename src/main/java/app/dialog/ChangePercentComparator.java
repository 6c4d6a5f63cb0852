/*
 * Compares two JSON rows by their "changePercent" number for WatchListActivity, ascending when
 * order is 0 and descending otherwise. Each comparison also writes the flipped direction into the
 * activity's sortOrder field.
 */
package app.dialog;

import lorvabex.client.activity.WatchListActivity;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePercentComparator implements Comparator {
    /**
     * 0 means ascending, and any other value means descending.
     */
    public final int order;
    public final WatchListActivity activity;

    public ChangePercentComparator(int sort, WatchListActivity activity) {
        this.order = sort;
        this.activity = activity;
    }

    // Sorts by "changePercent" and stores the opposite order for the next sort.
    @Override
    public final int compare(Object objA, Object objB) {
        JSONObject s1 = (JSONObject) objA;
        JSONObject s2 = (JSONObject) objB;
        int order = this.order;
        WatchListActivity self = this.activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        double final_v1 = 0.0;
        double final_v2 = 0.0;
        // A missing key leaves that value at 0.0. Non-numeric text throws
        // NumberFormatException, which is not caught.
        try {
            final_v1 = Double.parseDouble(s1.get("changePercent").toString());
        } catch (JSONException e9) {
        }
        try {
            final_v2 = Double.parseDouble(s2.get("changePercent").toString());
        } catch (JSONException e9) {
        }
        // Example: order 0 with values 1.5 and -2.0 gives Double.compare(1.5, -2.0) = 1, which
        // puts -2.0 first and sets sortOrder to 1.
        if (order == 0) {
            // This is written on every comparison rather than once per sort, but the value is the
            // same each time.
            self.sortOrder = 1;
            return Double.compare(final_v1, final_v2);
        } else {
            self.sortOrder = 0;
            return Double.compare(final_v2, final_v1);
        }
    }
}
