package listeners;

import android.widget.Button;

import app.dialog.AlertDialogBuilder;

/**
 * Buttons of an information-only alert (kind 10: the STP form's "purchase not allowed"). The
 * alert closes itself on any button, so nothing else happens.
 */
public final class DialogCallback implements AlertDialogBuilder.AlertButtonListener {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(Button button) {
    }
}
