/*
 * Closes an AlertDialog on click; all four branches end in dismiss(). Modes 1 and 2 first read
 * FileUploadFragment.initFlag. The branches otherwise differ only in the name that the null check
 * reports.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.meetingnotes.FileUploadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    /**
     * Any mode other than 0, 1 or 2 takes the default branch.
     */
    public DialogDismissListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                AlertDialog builder = this.dialog;
                // checkNotNullParameter throws NullPointerException naming $builder if the dialog
                // is null, so dismiss is never reached.
                Intrinsics.checkNotNullParameter(builder, "$builder");
                builder.dismiss();
                return;
            }
            case 1: {
                AlertDialog builder = this.dialog;
                int flag = FileUploadFragment.initFlag;
                Intrinsics.checkNotNullParameter(builder, "$builder");
                builder.dismiss();
                return;
            }
            case 2: {
                AlertDialog builder = this.dialog;
                int flag = FileUploadFragment.initFlag;
                Intrinsics.checkNotNullParameter(builder, "$builder");
                builder.dismiss();
                return;
            }
            default: {
                AlertDialog alertDialog = this.dialog;
                // Same dismissal, but a null dialog is reported as $alertDialog.
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            }
        }
    }
}
