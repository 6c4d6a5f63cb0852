/*
 * Closes a dialog when a view is tapped; the dialog and a kind number are fixed at construction,
 * and onClick dismisses that dialog.
 */
package app.clientsearch;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final int kind;
    public final android.app.Dialog dialog;

    public DismissDialogListener(android.app.Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // All three branches make the same dismiss call, so kind, whether 0, 1 or any other value,
        // does not change what a click does.
        switch (kind) {
            case 0: {
                android.app.Dialog dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            case 1: {
                android.app.Dialog dialog2 = this.dialog;
                dialog2.dismiss();
                return;
            }
            default: {
                android.app.Dialog dialog3 = this.dialog;
                dialog3.dismiss();
            }
        }
    }
}
