package listeners;

import android.widget.Button;

import app.dialog.AlertDialogBuilder;

/**
 * Buttons of an information-only alert (kind 10: the STP form's "purchase not allowed"). The
 * alert closes itself on any button, so nothing else happens.
 */
public final class DialogCallback implements AlertDialogBuilder.AlertButtonListener {
    public final int kind;
    /** The screen that showed the alert (kind 2: the NSE order form), when the caller passes it. */
    public final Object target;

    public DialogCallback(int kind) {
        this(kind, null);
    }

    public DialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(Button button) {
    }
}
