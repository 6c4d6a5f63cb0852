/*
 * Volley GET for the journey fragment's member list, with a SpinnerDataResponseListener for
 * success and a FundsErrorListener for errors. getHeaders asks AppUtils for headers built from the
 * fragment's session and activity. parseNetworkResponse lets AppUtils process auth cookies from
 * the reply before the standard string decode.
 */
package lorvabex.client.home;

import android.app.Activity;

import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;

/**
 * GET request for the spinner's member list; headers and auth cookies come
 * from the fragment's session.
 */
public final class SpinnerRequest extends com.android.volley.toolbox.StringRequest {
    public final lorvabex.client.home.JourneySoFarFragment owner;

    public SpinnerRequest(lorvabex.client.home.JourneySoFarFragment owner,
                                   String url, SpinnerDataResponseListener listener, FundsErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getHeaders() {
        lorvabex.client.home.JourneySoFarFragment journey = this.owner;
        // Session and activity are read at send time and passed on without null checks, so
        // whatever the fragment holds at that moment is used.
        UserSession session = journey.session;
        Activity activity = journey.activity;
        return AppUtils.getRequestHeaders(activity, session);
    }

    @Override
    public final com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        lorvabex.client.home.JourneySoFarFragment journey = this.owner;
        UserSession session = journey.session;
        Activity activity = journey.activity;
        AppUtils.processAuthCookies(session, response, activity);
        return super.parseNetworkResponse(response);
    }
}
