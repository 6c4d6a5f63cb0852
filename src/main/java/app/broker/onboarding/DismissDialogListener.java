/*
 * Dialog button listener that dismisses the dialog it is attached to. Neither the kind nor the
 * clicked button index changes the outcome, since both branches end in dismiss.
 */
package app.broker.onboarding;

import android.content.DialogInterface;

import app.dashboard2.DashboardAdapter.TopCardHolder;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int i2 = NomineeFragment.DIALOG_ID;
                dialogInterface.dismiss();
                return;
            default:
                i2 = TopCardHolder.defaultValue;
                dialogInterface.dismiss();
                return;
        }
    }

    public DismissDialogListener(int i) {
        this.kind = i;
    }
}
