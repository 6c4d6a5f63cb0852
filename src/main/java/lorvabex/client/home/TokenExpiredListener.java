/*
 * Volley retry policy for ClientHomeFragment that ends the request on the first failure. When the
 * server answered 401, it first shows the session-expired dialog through the app's AppApplication.
 */
package lorvabex.client.home;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

public final class TokenExpiredListener implements RetryPolicy {
    public final ClientHomeFragment fragment;

    public TokenExpiredListener(ClientHomeFragment fragment) {
        this.fragment = fragment;
    }

    // Shows the session-expired dialog when the server answers 401.
    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        // There is no try here. A fragment with no activity throws out of retry.
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
            AppApplication appApplication = (AppApplication) this.fragment.getActivity().getApplication();
            ClientHomeFragment clientHomeFragment = this.fragment;
            appApplication.showError(clientHomeFragment.getActivity(), clientHomeFragment.getString(R.string.txt_session_expired), this.fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw volleyError;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public final int getCurrentTimeout() {
        // Volley uses this as a 50-second timeout in milliseconds.
        return 50000;
    }
}
