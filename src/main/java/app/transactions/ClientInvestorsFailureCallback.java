/*
 * Sends a failed client investor-list request to the shared Volley error handler, with the
 * fragment's session and host activity.
 */
package app.transactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Error of the client's investor list request: reported through the app's error handling. */
public final class ClientInvestorsFailureCallback implements Function1<com.android.volley.VolleyError, Object> {
    public final AddFdTransactionFragment fragment;

    public ClientInvestorsFailureCallback(AddFdTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(com.android.volley.VolleyError error) {
        // requireActivity throws once the fragment is detached, so the error is dropped if the
        // form has already gone.
        if (fragment.isAdded()) {
            app.util.AppUtils.handleVolleyError(error, fragment.mSession, fragment.requireActivity(), "");
        }
        return Unit.INSTANCE;
    }
}
