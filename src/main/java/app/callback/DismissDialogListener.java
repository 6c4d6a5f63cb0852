/*
 * Click listener that closes the given AlertDialog. variant chooses between two branches that both
 * dismiss the dialog; variant 0 also reads a static field of ForgotPasswordActivity first.
 */
package app.callback;

import android.view.View;

import lorvabex.activity.ForgotPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    public final int variant;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissDialogListener(androidx.appcompat.app.AlertDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
                // Static read that triggers class initialisation
                int initTrigger = ForgotPasswordActivity.CLASS_INIT;
                // If dialog is null, the NullPointerException message names the parameter given
                // here.
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            }
            // Any variant other than 0 takes this branch.
            default: {
                androidx.appcompat.app.AlertDialog builder = this.dialog;
                Intrinsics.checkNotNullParameter(builder, "$builder");
                builder.dismiss();
                return;
            }
        }
    }
}
