package app.portfolio;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Attached to the PDF download. It alerts on 401 like the other handlers but returns larger values
 * from getCurrentTimeout() and getCurrentRetryCount().
 */
public final class PortfolioSessionErrorHandler implements RetryPolicy {

    @NonNull
    public final PortfolioFragment screen;

    public PortfolioSessionErrorHandler(@NonNull PortfolioFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            final AppApplication app = ((AppApplication)screen.getActivity().getApplication());
            app.showAlert(
                    screen.getActivity(),
                    screen.getString(R.string.txt_session_expired),
                    screen.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
            );
        }
        throw error;
    }

    /**
     * Returns 300000, six times the 50000 used by the other handlers, matching getCurrentRetryCount().
     */
    @Override
    public final int getCurrentTimeout() {
        return 300000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 300000;
    }
}
