package app.action;

import app.dialog.AlertDialogBuilder;

/**
 * Button listener of an information alert whose only button (OK) just closes it; the alert closes
 * itself before calling back, so nothing more is done.
 */
public final class DialogActionHandler implements AlertDialogBuilder.AlertButtonListener {
    private final int kind;

    public DialogActionHandler(int kind) {
        this.kind = kind;
    }
}
