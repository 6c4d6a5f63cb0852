/*
 * Closes the given AlertDialog on click; every mode ends in dismiss(), and mode only decides
 * whether FileUploadFragment.initFlag is read first.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.meetingnotes.FileUploadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DialogCancelListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AlertDialog created = dialog;
                Intrinsics.checkNotNullParameter(created, "$builder");
                created.dismiss();
                return;
            // Every mode other than 0 reaches this branch.
            default:
                AlertDialog alertDialog = dialog;
                int flag = FileUploadFragment.initFlag;
                // A null dialog is reported as $builder before dismiss is attempted.
                Intrinsics.checkNotNullParameter(alertDialog, "$builder");
                alertDialog.dismiss();
                return;
        }
    }
}
