package app.clientsearch;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Retry policy of the broker home's requests: 50 s, no retry; an HTTP 401 shows the
 * session-expired dialog, which leads back to login.
 */
public final class PortfolioFilterFragment implements RetryPolicy {
    public final BrokerHomeFragment fragment;
    private int retryCount;

    public PortfolioFilterFragment(BrokerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return retryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        retryCount++;
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            // Volley asks from its network thread; the dialog opens on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fragment.isAdded()) {
                    ((AppApplication) fragment.requireActivity().getApplication()).showAlertDialog(fragment.requireActivity(),
                            fragment.getString(R.string.txt_session_expired),
                            fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
            });
        }
        throw error;
    }
}
