package app.common;

import android.content.DialogInterface;

/**
 * Dismiss listener of the simple note dialogs (kind 1: the transfer-holding consent note); closing
 * the dialog leaves the screen as it is.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final int kind;

    public DismissCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // nothing to restore: the form keeps what was entered
    }
}
