/*
 * Click listener that dismisses the dialog passed to its constructor; the stored kind picks a
 * switch branch in onClick, but every branch ends the same way.
 */
package app.clientsearch;

import android.view.View;

public final class DismissDialogOnClickListener implements View.OnClickListener {
    public final int kind;
    public final android.app.Dialog dialog;

    public DismissDialogOnClickListener(android.app.Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0, 1, 2 and default each call dismiss on the same field, so a kind outside 0 to 2
        // behaves exactly like the listed ones.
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
            case 2: {
                android.app.Dialog dialog3 = this.dialog;
                dialog3.dismiss();
                return;
            }
            default: {
                android.app.Dialog dialog4 = this.dialog;
                dialog4.dismiss();
            }
        }
    }
}
