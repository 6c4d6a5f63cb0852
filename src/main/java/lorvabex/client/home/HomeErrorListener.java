/*
 * Volley error listener for ClientDashboardFragment requests: it stores a kind, switches on it,
 * and in each branch forwards the error, the fragment's userSession and its activity to
 * AppUtils.handleVolleyError. The forwarding happens only when isFragmentAlive() returns true;
 * otherwise the error is dropped.
 */
package lorvabex.client.home;

import android.app.Activity;

import app.util.UserSession;

/**
 * Error listener that passes Volley errors to AppUtils.handleVolleyError
 * while the fragment is alive; every kind behaves the same.
 */
public final class HomeErrorListener implements com.android.volley.Response.ErrorListener {

    public final int kind;

    public final lorvabex.client.home.ClientDashboardFragment fragment;

    public HomeErrorListener(
            lorvabex.client.home.ClientDashboardFragment fragment,
            int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // Case 0 and default hold the same statements, so the kind a caller passes only selects
        // which identical branch runs. Changing one branch without the other would make kinds
        // behave differently.
        switch (kind) {
            case 0: {
                lorvabex.client.home.ClientDashboardFragment dashboard = fragment;
                {
                    if (dashboard.isFragmentAlive()) {
                        // Each checkNotNull throws if its value is null, so a null error, session
                        // or activity stops the call before handleVolleyError runs.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(volleyError);
                        UserSession userSession = dashboard.userSession;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(userSession);
                        Activity activity = dashboard.activity;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
                        app.util.AppUtils.handleVolleyError(volleyError, userSession, activity, "");
                    }
                }
                break;
            }
            default:
                lorvabex.client.home.ClientDashboardFragment dashboard = fragment;
                {
                    if (dashboard.isFragmentAlive()) {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(volleyError);
                        UserSession userSession = dashboard.userSession;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(userSession);
                        Activity activity = dashboard.activity;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
                        app.util.AppUtils.handleVolleyError(volleyError, userSession, activity, "");
                    }
                }
                break;
        }
    }
}
