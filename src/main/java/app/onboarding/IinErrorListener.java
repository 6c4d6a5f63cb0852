/*
 * Volley error callback for the client IIN lookup: it forwards the error, the fragment's session
 * and its activity to the shared handler with an empty extra message.
 */
package app.onboarding;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IinErrorListener implements Response.ErrorListener {
    public final ClientIinFragment owner;

    public IinErrorListener(ClientIinFragment clientIinFragment) {
        this.owner = clientIinFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // requireActivity throws if the fragment is no longer attached when the error arrives.
        AppUtils.handleVolleyError(volleyError, this.owner.session, this.owner.requireActivity(), "");
    }
}
