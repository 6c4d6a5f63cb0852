package app.callbacks;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/** Retry policy of AdditionalStpFragment's target schemes request: 50 s timeout; an HTTP 401 asks to log in again. */
public final class TargetSchemeRetryPolicy implements RetryPolicy {
    public final AdditionalStpFragment fragment;

    public TargetSchemeRetryPolicy(AdditionalStpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401 && fragment.getActivity() != null) {
            ((AppApplication) fragment.requireActivity().getApplication()).showSessionExpiredDialog(fragment.requireActivity(),
                    fragment.getString(R.string.txt_session_expired), fragment.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired");
        }
    }
}
