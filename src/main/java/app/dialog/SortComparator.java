/*
 * Comparator with two modes chosen when it is built. Mode 0 orders JSON rows by "changePercent"
 * from largest to smallest, and any other mode orders ElssRetirement items by their action field,
 * smallest first.
 */
package app.dialog;

import app.dashboard.ElssRetirement;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public final class SortComparator implements Comparator {
    /**
     * The objects passed in must match the mode, or the casts throw ClassCastException.
     */
    public final int mode;

    public SortComparator(int sort) {
        this.mode = sort;
    }

    @Override
    public final int compare(Object objA, Object objB) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                JSONObject s3 = (JSONObject) objA;
                JSONObject s22 = (JSONObject) objB;
                double first_a = 0.0d;
                double first_b = 0.0d;
                // A missing key leaves that value at 0.0. Non-numeric text is not caught.
                try {
                    first_a = Double.parseDouble(s3.get("changePercent").toString());
                } catch (JSONException unused) {
                }
                try {
                    first_b = Double.parseDouble(s22.get("changePercent").toString());
                } catch (JSONException unused) {
                }
                // The arguments are swapped for descending order: values 3.2 and 1.0 give
                // compare(1.0, 3.2) = -1, so the 3.2 row comes first.
                return Double.compare(first_b, first_a);

            default:
                ElssRetirement s0 = (ElssRetirement) objA;
                ElssRetirement s1 = (ElssRetirement) objB;
                int action_a = s0.action;
                int action_b = s1.action;
                // Integer.compare avoids the overflow that subtracting two ints could cause.
                return Integer.compare(action_a, action_b);

        }
    }
}
