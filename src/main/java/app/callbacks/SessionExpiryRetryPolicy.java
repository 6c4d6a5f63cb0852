package app.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Shows the session-expired dialog through AppApplication when error.n.a equals 401. Any other
 * error is left alone here.
 */
public final class SessionExpiryRetryPolicy implements f3.s_2 {
    public final InvestmentTypeScreen screen;

    public SessionExpiryRetryPolicy(InvestmentTypeScreen investmentTypeScreen) {
        this.screen = investmentTypeScreen;
    }

    @Override
    public final void f(f3.v_2 error) {
        if (error.n.a == 401) {
            InvestmentTypeScreen investmentTypeScreen = this.screen;
            AppApplication appApplication = (AppApplication) investmentTypeScreen.b0().getApplication();
            appApplication.showActionDialog(investmentTypeScreen.b0(), investmentTypeScreen.j0(R.string.txt_session_expired), investmentTypeScreen.j0(R.string.txt_please_login_again_for_continue), "sessionExpired");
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
