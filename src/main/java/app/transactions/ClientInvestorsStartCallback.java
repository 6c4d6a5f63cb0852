package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Progress of the client's investor list request of the fixed-deposit form. */
public final class ClientInvestorsStartCallback implements Function1<Boolean, Object> {
    public final AddFdTransactionFragment fragment;

    public ClientInvestorsStartCallback(AddFdTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Boolean loading) {
        fragment.showProgress(Boolean.TRUE.equals(loading));
        return Unit.INSTANCE;
    }
}
