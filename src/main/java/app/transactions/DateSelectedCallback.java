package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Transaction date picked for BondShareFragment: the formatted date goes into its date field. */
public final class DateSelectedCallback implements Function1<Object, Object> {
    public final BondShareFragment fragment;

    public DateSelectedCallback(BondShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object date) {
        if (fragment.binding != null) {
            fragment.binding.etDate.setText(String.valueOf(date));
        }
        return Unit.INSTANCE;
    }
}
