package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** ARN list (bid details) of the fixed-deposit form: result.data into the ARN dropdown. */
public final class BidDetailsSuccessCallback implements Function1<String, Object> {
    public final AddFdTransactionFragment fragment;

    public BidDetailsSuccessCallback(AddFdTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(String response) {
        fragment.onBidDetails(response);
        return Unit.INSTANCE;
    }
}
