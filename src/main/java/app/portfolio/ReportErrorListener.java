package app.portfolio;

import androidx.annotation.NonNull;

import app.util.AppUtils;

/**
 * Forwards the error to handleVolleyError only while screen.n0() returns true. Otherwise the error
 * is dropped.
 */
public final class ReportErrorListener implements f3.q_2.a_2 {

    @NonNull
    public final BaseFragment2 screen;

    public ReportErrorListener(@NonNull BaseFragment2 screen) {
        this.screen = screen;
    }

    @Override
    public final void a(f3.v_2 error) {
        if (!screen.n0()) return;
        BaseFragment2 self = screen;
        AppUtils.handleVolleyError(error, self.userSession, self.context, "");
    }
}
