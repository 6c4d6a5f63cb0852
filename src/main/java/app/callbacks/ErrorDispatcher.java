package app.callbacks;

import android.app.Activity;

import java.util.Objects;

import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

/**
 * Error listener shared by ApiFormScreen requests. Every branch forwards the error to the shared
 * handler only while n0() is true.
 */
public final class ErrorDispatcher implements f3.q_2.a_2 {

    // Selects which of the screen's requests this listener serves
    public final int type;

    public final ApiFormScreen screen;

    public ErrorDispatcher(ApiFormScreen apiFormScreen, int type) {
        this.type = type;
        this.screen = apiFormScreen;
    }

    @Override
    public final void a(f3.v_2 error) {
        switch (this.type) {
            case 0: {
                ApiFormScreen screen = this.screen;
                // Type 0 hides progress before the n0() check, so it closes even when n0() is
                // false. The other types hide it only when n0() holds.
                ProgressHelper.hide();
                if (screen.n0()) {
                    Objects.requireNonNull(error);
                    UserSession userSession = screen.userSession;
                    // requireNonNull throws if the session or host activity is unset, before the
                    // error reaches the handler.
                    Objects.requireNonNull(userSession);
                    Activity activity = screen.hostActivity;
                    Objects.requireNonNull(activity);
                    AppUtils.handleVolleyError(error, userSession, activity, "");
                    return;
                }
                return;
            }
            case 1: {
                ApiFormScreen screen = this.screen;
                if (screen.n0()) {
                    ProgressHelper.hide();
                    Objects.requireNonNull(error);
                    UserSession userSession = screen.userSession;
                    Objects.requireNonNull(userSession);
                    Activity activity = screen.hostActivity;
                    Objects.requireNonNull(activity);
                    AppUtils.handleVolleyError(error, userSession, activity, "");
                    return;
                }
                return;
            }
            default: {
                ApiFormScreen screen = this.screen;
                if (screen.n0()) {
                    ProgressHelper.hide();
                    Objects.requireNonNull(error);
                    UserSession userSession = screen.userSession;
                    Objects.requireNonNull(userSession);
                    Activity activity = screen.hostActivity;
                    Objects.requireNonNull(activity);
                    AppUtils.handleVolleyError(error, userSession, activity, "");
                    return;
                }
                return;
            }
        }
    }
}
