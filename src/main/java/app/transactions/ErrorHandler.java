package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** HTTP status of a failed save of the fixed-deposit form (fourth callback of ApiRequest.send): 401 asks to log in again. */
public final class ErrorHandler implements Function1<Integer, Object> {
    public final AddFdTransactionFragment fragment;

    public ErrorHandler(AddFdTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Integer status) {
        fragment.onStatus(status);
        return Unit.INSTANCE;
    }
}
