/*
 * Dismisses the stored dialog when a view is clicked. The kind value picks one of four branches,
 * but each branch only reads a different class's FLAGS constant before dismissing the same dialog,
 * so the visible effect is identical for any kind.
 */
package app.broker.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.clientsearch.DashboardFragment;

import lorvabex.client.activity.ClientActivity;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    /**
     * The dialog must be non-null, or the first click throws NullPointerException.
     */
    public DialogDismissListener2(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog2 = this.dialog;
                int num6 = NomineeFragment.FLAGS;
                dialog2.dismiss();
                return;
            }
            case 1: {
                Dialog dialog3 = this.dialog;
                int num7 = DashboardFragment.FLAGS;
                dialog3.dismiss();
                return;
            }
            case 2: {
                Dialog dialog4 = this.dialog;
                int num8 = app.broker.onboarding.NomineeFragment.FLAGS;
                dialog4.dismiss();
                return;
            }
            default: {
                Dialog dialog5 = this.dialog;
                int num9 = ClientActivity.FLAGS;
                dialog5.dismiss();
                return;
            }
        }
    }
}
