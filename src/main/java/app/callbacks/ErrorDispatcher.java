package app.callbacks;

import android.app.Activity;

import java.util.Objects;

import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener shared by ApiFormScreen requests. Every branch forwards the error to the shared
 * handler only while isAdded() is true.
 */
public final class ErrorDispatcher implements Response.ErrorListener {

    // Selects which of the screen's requests this listener serves
    public final int type;

    public final ApiFormScreen screen;

    public ErrorDispatcher(ApiFormScreen apiFormScreen, int type) {
        this.type = type;
        this.screen = apiFormScreen;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.type) {
            case 0: {
                ApiFormScreen screen = this.screen;
                // Type 0 hides progress before the isAdded() check, so it closes even when isAdded() is
                // false. The other types hide it only when isAdded() holds.
                ProgressHelper.hide();
                if (screen.isAdded()) {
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
                if (screen.isAdded()) {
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
                if (screen.isAdded()) {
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
