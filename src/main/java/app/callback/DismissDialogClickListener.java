/*
 * Click listener that dismisses one AlertDialog given at construction. The action code picks a
 * switch branch, but every branch, including the default for codes outside 0 to 3, makes the same
 * dismiss call, so the code does not change what happens on click.
 */
package app.callback;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    private static final int DISCRIMINANT_2 = 1;
    private static final int DISCRIMINANT_3 = 2;
    private static final int DISCRIMINANT_5 = 0;
    private static final int DISCRIMINANT_6 = 3;
    public final int action;
    public final AlertDialog dialog;

    /**
     * A null dialog is accepted here and only throws NullPointerException when the view is
     * clicked.
     */
    public DismissDialogClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case DISCRIMINANT_5:
                AlertDialog appDialog = this.dialog;
                appDialog.dismiss();
                break;
            case DISCRIMINANT_2:
                AlertDialog homeDialog = this.dialog;
                homeDialog.dismiss();
                break;
            case DISCRIMINANT_3:
                AlertDialog bseDialog = this.dialog;
                bseDialog.dismiss();
                break;
            case DISCRIMINANT_6:
                AlertDialog nseDialog = this.dialog;
                nseDialog.dismiss();
                break;
            default:
                AlertDialog orderDialog = this.dialog;
                orderDialog.dismiss();
                break;
        }
    }
}
