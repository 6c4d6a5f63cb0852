package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gets the "from - to" text of PanPatterns.showDateRangePicker and stores both dates in the
 * fragment before it reloads.
 */
public final class DateRangeSelectionListener implements Function1<Object, Unit> {
    private final DateRangeFragment fragment;

    public DateRangeSelectionListener(DateRangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object range) {
        String[] parts = String.valueOf(range).split(" - ", 2);
        fragment.fromDate = parts[0];
        fragment.toDate = parts.length > 1 ? parts[1] : parts[0];
        fragment.onDateRangeSelected();
        return Unit.INSTANCE;
    }
}
