/*
 * Handles key events for a dialog shown by the onboarding activity. On the first key-down of a
 * back press, it checks the session's lead flag. When the flag equals "0", ignoring case, it shows
 * a snackbar saying the profile already exists; otherwise it calls the activity's own back
 * handling. Other keys are returned unhandled, so the dialog processes them normally.
 */
package app.onboarding;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.common.onboarding.OnBoardingActivity;
import kotlin.text.StringsKt;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final OnBoardingActivity activity;
    public final TextView messageView;

    public BackKeyListener(OnBoardingActivity onBoardingActivity, TextView textView) {
        this.activity = onBoardingActivity;
        this.messageView = textView;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        // A back press sends a down and an up event, and repeats the down while held: only its
        // first down acts, the others are just consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getRepeatCount() != 0)) {
            return true;
        }
        // 4 is KeyEvent.KEYCODE_BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UserSession userSession = this.activity.session;
            // A null session yields null here, and null never equals "0", so without a session the
            // activity's back handling runs.
            if (StringsKt.equals(userSession != null ? userSession.getIsLead() : null, "0", true)) {
                AppUtils.showSuccessSnackbar(this.messageView, "You profile is already created.Please proceed further", this.activity);
            } else {
                this.activity.onBackPressed();
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
