package app.portfolio;

import android.app.Activity;

import app.util.UserSession;

/**
 * The screen and session a summary request (SummaryRequest) sends its headers for.
 */
public final class DialogErrorListener {
    public final Activity hostActivity;
    public final UserSession user;

    public DialogErrorListener(Activity hostActivity, UserSession user) {
        this.hostActivity = hostActivity;
        this.user = user;
    }
}
