package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Error of a background list request of the fixed-deposit form (investor search, ARN list): the form keeps what it already shows, so the user can retype or reopen it. */
public final class BrokerInvestorsFailureCallback implements Function1<com.android.volley.VolleyError, Object> {
    public static final BrokerInvestorsFailureCallback INSTANCE = new BrokerInvestorsFailureCallback();

    private BrokerInvestorsFailureCallback() {
    }

    @Override
    public Object invoke(com.android.volley.VolleyError error) {
        return Unit.INSTANCE;
    }
}
