/*
 * Receives Volley errors for the journey fragment's requests and, only while isFragmentAlive() is
 * true, hands each error with the fragment's session and activity to AppUtils.handleVolleyError.
 */
package lorvabex.client.home;

/**
 * Error listener paired with SpinnerRequest. Routes errors through
 * AppUtils.handleVolleyError if the fragment is still alive.
 */
public final class FundsErrorListener implements com.android.volley.Response.ErrorListener {
    public final lorvabex.client.home.JourneySoFarFragment fragment;

    public FundsErrorListener(lorvabex.client.home.JourneySoFarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // Errors that arrive after the fragment is gone are dropped here, and handleVolleyError is
        // not called for them.
        if (!fragment.isFragmentAlive()) {
            return;
        }
        lorvabex.client.home.JourneySoFarFragment journey = fragment;
        app.util.AppUtils.handleVolleyError(
                volleyError,
                journey.session,
                journey.activity,
                ""
        );
    }
}
