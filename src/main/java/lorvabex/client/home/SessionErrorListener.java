package lorvabex.client.home;

import com.iw.ninestar.R;

import f3.s_2;
import f3.v_2;

public final class SessionErrorListener implements s_2 {
    public final DashboardFragment dashboardFragment;

    public SessionErrorListener(DashboardFragment dashboardFragment) {
        this.dashboardFragment = dashboardFragment;
    }

    @Override
    public final int h() {
        return 50000;
    }

    @Override
    public final int j() {
        return 50000;
    }

    @Override
    public final void f(v_2 error) {
        // HTTP 401: ask the user to log in again
        if (error.n.a == 401) {
            // Only 401 is acted on. Any other error status produces no dialog from this listener.
            DashboardFragment dashboardFragment = this.dashboardFragment;
            // requireContext throws if the fragment is detached when the error arrives.
            dashboardFragment.activity.showDialog(dashboardFragment.requireContext(), this.dashboardFragment.getString(R.string.txt_session_expired), this.dashboardFragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
    }
}
