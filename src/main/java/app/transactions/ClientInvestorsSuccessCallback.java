package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Client's own investors (applicants) for the fixed-deposit form: result.data into the investor dropdown; a single one is picked at once. */
public final class ClientInvestorsSuccessCallback implements Function1<String, Object> {
    public final AddFdTransactionFragment fragment;
    public final java.util.List<org.json.JSONObject> investors;

    public ClientInvestorsSuccessCallback(AddFdTransactionFragment fragment, java.util.List<org.json.JSONObject> investors) {
        this.fragment = fragment;
        this.investors = investors;
    }

    @Override
    public Object invoke(String response) {
        fragment.onInvestors(response, investors, true);
        return Unit.INSTANCE;
    }
}
