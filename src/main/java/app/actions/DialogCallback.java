package app.actions;

import android.widget.Button;

import app.dialog.AlertDialogBuilder;

/**
 * Buttons of an information-only alert (kind 16: the switch/STP scheme pick's "not allowed"
 * message). The alert closes itself on any button, so nothing else happens.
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
