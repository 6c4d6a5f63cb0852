package app.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Shows the session-expired dialog only when the error's n is non-null and its code is 401. Other
 * errors are ignored here.
 */
public final class SessionExpiredErrorListener implements f3.s_2 {
    public final InvestmentTypeScreen fragment;

    public SessionExpiredErrorListener(InvestmentTypeScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void f(f3.v_2 error) {
        if (error.n != null && error.n.a == 401) {
            ((AppApplication) fragment.b0().getApplication()).showSessionDialog(fragment.b0(), fragment.j0(R.string.txt_session_expired), fragment.j0(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
    }

    @Override
    public final int h() {
        return 50000;
    }

    @Override
    public final int j() {
        return 50000;
    }
}
