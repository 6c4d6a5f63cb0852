package ui;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it was given (the Cancel button of the login prompt). */
public final class DialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
