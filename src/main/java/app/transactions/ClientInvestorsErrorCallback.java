package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** HTTP status of the client's investor list request: 401 asks to log in again. */
public final class ClientInvestorsErrorCallback implements Function1<Integer, Object> {
    public final AddFdTransactionFragment fragment;

    public ClientInvestorsErrorCallback(AddFdTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Integer status) {
        fragment.onStatus(status);
        return Unit.INSTANCE;
    }
}
