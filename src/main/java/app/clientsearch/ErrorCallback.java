/*
 * Volley error listener that reports a failed request through AppUtils.handleVolleyError, using
 * the owning BrokerHomeFragment's session and a context taken from that fragment.
 */
package app.clientsearch;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;

// kind 0 은 진행 표시를 닫지 않고, 그 외에는 진행 표시를 닫은 뒤 오류를 처리한다.
public final class ErrorCallback implements Response.ErrorListener {
    public final int kind;
    public final BrokerHomeFragment owner;

    public ErrorCallback(BrokerHomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (kind) {
            // Apart from the progress handling, kind 0 and the default branch differ only in the
            // context passed: kind 0 uses requireHostContext, while the default uses the
            // hostActivity field.
            case 0: {
                BrokerHomeFragment brokerHomeFragment = owner;
                // Returning when isViewReady is false means an error that arrives after the
                // fragment's view is gone is dropped without any error handling.
                if (!brokerHomeFragment.isViewReady()) {
                    return;
                }
                UserSession userSession = brokerHomeFragment.userSession;
                AppUtils.handleVolleyError(volleyError, userSession, brokerHomeFragment.requireHostContext(), "");
                return;
            }
            default: {
                BrokerHomeFragment brokerHomeFragment2 = owner;
                if (!brokerHomeFragment2.isViewReady()) {
                    return;
                }
                app.util.ProgressHelper.dismiss();
                UserSession userSession2 = brokerHomeFragment2.userSession;
                android.app.Activity activity = brokerHomeFragment2.hostActivity;
                app.util.AppUtils.handleVolleyError(volleyError, userSession2, activity, "");
            }
        }
    }
}
