/*
 * Click listener that closes the given AlertDialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Only picks a switch branch and has no other effect.
     */
    public final int type;
    public final AlertDialog dialog;

    @Override
    public void onClick(View view) {
        // Every type value, including values outside 0 to 2, ends in dismiss, so type never
        // changes the outcome.
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }

    public DialogDismissListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
