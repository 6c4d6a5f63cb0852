package lanvara;

import com.iw.ninestar.R;

import f3.RetryPolicy;
import f3.VolleyError;

import lorvabex.activity.AppApplication;

/**
 * Retry policy for the capital gain data request. A 401 opens the session-expired dialog; h() and
 * j() both report 50000.
 */
public final class LanvaRaSessionExpiredListener implements RetryPolicy {
    public final LanvaRaFragment fragment;

    public LanvaRaSessionExpiredListener(LanvaRaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry(VolleyError error) {
        // The dialog is shown only for status 401. Every other status leaves retry without any
        // effect here.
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
