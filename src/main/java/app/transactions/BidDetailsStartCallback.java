package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Progress of the fixed-deposit form's ARN (bid details) request: the ARN field is disabled while it loads. */
public final class BidDetailsStartCallback implements Function1<Boolean, Object> {
    public final AddFdTransactionFragment fragment;

    public BidDetailsStartCallback(AddFdTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Boolean loading) {
        if (fragment.isAdded()) {
            AddFdTransactionFragment.getBinding(fragment).acArn.setEnabled(!Boolean.TRUE.equals(loading));
        }
        return Unit.INSTANCE;
    }
}
