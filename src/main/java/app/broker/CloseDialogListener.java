package app.broker;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the zoomed popup image of the broker dashboard (ClickListenerDispatcher case 1).
 */
public final class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseDialogListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
