package app.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Same as the InvestmentTypeScreen variant, but for SchemeActivity. The session-expired dialog
 * shows only when error.n.a equals 401.
 */
public final class SessionExpiryRetryPolicyAlt implements f3.s_2 {
    public final SchemeActivity screen;

    public SessionExpiryRetryPolicyAlt(SchemeActivity schemeActivity) {
        this.screen = schemeActivity;
    }

    @Override
    public final void f(f3.v_2 error) {
        if (error.n.a == 401) {
            SchemeActivity schemeActivity = this.screen;
            AppApplication appApplication = (AppApplication) schemeActivity.b0().getApplication();
            appApplication.showActionDialog(schemeActivity.b0(), schemeActivity.j0(R.string.txt_session_expired), schemeActivity.j0(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
    }

    @Override
    public final int h() {
        // The same fixed 50000 as j().
        return 50000;
    }

    @Override
    public final int j() {
        return 50000;
    }
}
