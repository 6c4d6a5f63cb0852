package app.portfolio;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Shows the session-expired alert for valuation requests when error.n.a equals 401. Other errors
 * produce no alert.
 */
public final class ValuationSessionErrorHandler implements f3.s_2 {

    @NonNull
    public final BaseFragment3 screen;

    public ValuationSessionErrorHandler(@NonNull BaseFragment3 screen) {
        this.screen = screen;
    }


    @Override
    public final void f(f3.v_2 error) {
        if (error.n.a == 401) {
            final AppApplication app = ((AppApplication)screen.b0().getApplication());
            app.showAlert(
                    screen.b0(),
                    screen.j0(R.string.txt_session_expired),
                    screen.j0(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
            );
        }
    }

    /**
     * Returns 50000, matching j(). Only the PDF download handler uses the larger 300000.
     */
    @Override
    public final int h() {
        return 50000;
    }

    @Override
    public final int j() {
        return 50000;
    }
}
