package broker.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Click listener that closes the dialog it was built with.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismiss dialog
        Dialog dialog = this.dialog;
        // With a null dialog the click does nothing instead of throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
