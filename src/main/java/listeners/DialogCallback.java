package listeners;

import android.widget.Button;

import app.dialog.AlertDialogBuilder;

/**
 * Buttons of an alert, which closes itself on any button: kind 10, the STP form's information-only "purchase not
 * allowed"; kind 2, the NSE SWP form's "order already exists", whose Done places the SWP again.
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
        if (kind == 2 && button.getId() == com.iw.ninestar.R.id.btDone) {
            ((app.callbacks.AdditionalSwpFragment) target).submitSwp(true);
        }
    }
}
