/*
 * Volley error listener for DashboardFragment requests that passes the error, the fragment's
 * session and its hostActivity to AppUtils.handleVolleyError; TertiaryHeadersRequest takes it as
 * that request's error listener.
 */
package app.clientsearch;

import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;

// kind 0 은 진행 표시를 닫지 않고, 그 외에는 진행 표시를 닫은 뒤 오류를 처리한다.
public final class FetchCallback implements Response.ErrorListener {
    public final int kind;
    public final DashboardFragment owner;

    public FetchCallback(DashboardFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (kind) {
            case 0: {
                DashboardFragment dashboardFragment = owner;
                // Both branches return early when isViewReady is false, so errors that arrive
                // after the view is gone are silently dropped.
                if (!dashboardFragment.isViewReady()) {
                    return;
                }
                UserSession userSession = dashboardFragment.userSession;
                android.app.Activity activity = dashboardFragment.hostActivity;
                // Besides not dismissing progress, kind 0 differs from the default branch only by
                // passing "ignore" as the last argument where the default passes an empty string.
                app.util.AppUtils.handleVolleyError(volleyError, userSession, activity, "ignore");
                return;
            }
            default: {
                DashboardFragment dashboardFragment2 = owner;
                if (!dashboardFragment2.isViewReady()) {
                    return;
                }
                app.util.ProgressHelper.dismiss();
                UserSession userSession2 = dashboardFragment2.userSession;
                android.app.Activity activity2 = dashboardFragment2.hostActivity;
                app.util.AppUtils.handleVolleyError(volleyError, userSession2, activity2, "");
            }
        }
    }
}
