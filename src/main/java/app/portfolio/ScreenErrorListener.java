package app.portfolio;

import androidx.annotation.NonNull;

import app.util.AppUtils;

/**
 * Passes the error to handleVolleyError only while screen.n0() returns true, otherwise nothing
 * happens.
 */
public final class ScreenErrorListener implements f3.q_2.a_2 {

    @NonNull
    public final HoldingsFragment screen;

    public ScreenErrorListener(@NonNull HoldingsFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void a(f3.v_2 error) {
        if (!screen.n0()) return;
        HoldingsFragment self = screen;
        AppUtils.handleVolleyError(error, self.userSession, self.context, "");
    }
}
