/*
 * Passes a successful broker investor-list reply on to the fragment, together with the list the
 * fragment should fill.
 */
package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Broker's investor list of the fixed-deposit form: result.data into the investor dropdown. */
public final class BrokerInvestorsSuccessCallback implements Function1<String, Object> {
    public final AddFdTransactionFragment fragment;
    public final java.util.List<org.json.JSONObject> investors;

    public BrokerInvestorsSuccessCallback(AddFdTransactionFragment fragment, java.util.List<org.json.JSONObject> investors) {
        this.fragment = fragment;
        this.investors = investors;
    }

    @Override
    public Object invoke(String response) {
        // The false flag marks this as the broker path. The client path calls the same onInvestors
        // with true.
        fragment.onInvestors(response, investors, false);
        return Unit.INSTANCE;
    }
}
