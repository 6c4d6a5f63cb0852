package app.callbacks;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Shows the session-expired dialog, tagged "sessionExpired", only when the error's n.a equals 401.
 * Every other error is ignored here.
 */
public final class SessionErrorListener implements f3.s_2 {
    public final InvestmentTypeScreen this$0;

    @Override
    public final void f(final f3.v_2 volleyError) {
        if (volleyError.n.a == 401) {
            ((AppApplication) this.this$0.b0().getApplication()).showMessageDialog(this.this$0.b0(), this.this$0.j0(R.string.txt_session_expired), this.this$0.j0(R.string.txt_please_login_again_for_continue), "sessionExpired");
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

    public SessionErrorListener(final InvestmentTypeScreen this$0) {
        this.this$0 = this$0;
    }
}
