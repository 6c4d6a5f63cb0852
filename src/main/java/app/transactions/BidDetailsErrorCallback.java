package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** HTTP status of a background list request of the fixed-deposit form (investor search, ARN list); an expired session is caught by the form's own requests. */
public final class BidDetailsErrorCallback implements Function1<Integer, Object> {
    public static final BidDetailsErrorCallback INSTANCE = new BidDetailsErrorCallback();

    private BidDetailsErrorCallback() {
    }

    @Override
    public Object invoke(Integer status) {
        return Unit.INSTANCE;
    }
}
