/*
 * Value holder for one year-return string with value equality. Two instances are equal exactly
 * when their yearReturn strings are equal, and two nulls also count as equal.
 */
package app.velvozo;

import kotlin.jvm.internal.Intrinsics;

public final class FactSheetYearReturn {

    public String yearReturn;

    @Override
    public final String toString() {
        return "FactSheetYearReturn(yearReturn=" + this.yearReturn + ")";
    }

    public FactSheetYearReturn(String yearReturn) {
        this.yearReturn = yearReturn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FactSheetYearReturn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.yearReturn, ((FactSheetYearReturn) obj).yearReturn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal strings give equal hashes.
        return this.yearReturn.hashCode();
    }
}
