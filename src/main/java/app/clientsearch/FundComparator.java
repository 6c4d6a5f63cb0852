/*
 * Orders ElssRetirement items ascending by their action field; ObjectiveListCallback uses it to
 * sort the objectives it collects.
 */
package app.clientsearch;

import app.dashboard.ElssRetirement;

import java.util.Comparator;

public final class FundComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        ElssRetirement h1 = (ElssRetirement) a;
        ElssRetirement h2 = (ElssRetirement) b;
        // Integer.compare avoids the overflow that subtracting the two values could cause.
        return Integer.compare(h1.action, h2.action);
    }
}
