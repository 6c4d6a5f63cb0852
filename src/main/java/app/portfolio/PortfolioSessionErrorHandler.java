package app.portfolio;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Attached to the PDF download. It alerts on 401 like the other handlers but returns larger values
 * from h() and j().
 */
public final class PortfolioSessionErrorHandler implements f3.s_2 {

    @NonNull
    public final PortfolioFragment screen;

    public PortfolioSessionErrorHandler(@NonNull PortfolioFragment screen) {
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
     * Returns 300000, six times the 50000 used by the other handlers, matching j().
     */
    @Override
    public final int h() {
        return 300000;
    }

    @Override
    public final int j() {
        return 300000;
    }
}
