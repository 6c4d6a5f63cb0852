package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Progress of the fixed-deposit form's save request (first callback of ApiRequest.send): the loader shows while it runs. */
public final class SuccessCallback implements Function1<Boolean, Object> {
    public final AddFdTransactionFragment fragment;

    public SuccessCallback(AddFdTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Boolean loading) {
        if (fragment.isAdded()) {
            fragment.showProgress(Boolean.TRUE.equals(loading));
        }
        return Unit.INSTANCE;
    }
}
