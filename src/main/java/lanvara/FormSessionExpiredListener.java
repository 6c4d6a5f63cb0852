package lanvara;

import com.iw.ninestar.R;

import f3.RetryPolicy;
import f3.VolleyError;

import lorvabex.activity.AppApplication;

/**
 * Retry policy for the form request. A 401 opens the session-expired dialog; h() and j() both
 * report 50000.
 */
public final class FormSessionExpiredListener implements RetryPolicy {
    public final LanvaRaFragment2 fragment;

    public FormSessionExpiredListener(LanvaRaFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry(VolleyError error) {
        // Only a 401 status triggers the dialog. Other statuses do nothing here.
        if(error.networkResponse.statusCode == 401) {
            ((AppApplication) fragment.b0().getApplication())
                    .showSessionExpiredDialog(fragment.b0(),
                            fragment.j0(R.string.txt_session_expired),
                            fragment.j0(R.string.txt_please_login_again_for_continue),
                            "sessionExpired");
        }
    }

    @Override
    public int h() { return 50000; }

    @Override
    public int j() { return 50000; }
}
