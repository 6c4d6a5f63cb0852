package app.ui;

import android.view.View;

import androidx.appcompat.app.b_2;

import app.meetingnotes.FileUploadFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both branches dismiss the dialog. DeleteNoteClickListener uses mode 0 for its close button.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final int mode;
    public final b_2 dialog;

    public DialogCancelListener(b_2 dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                b_2 created = dialog;
                Intrinsics.checkNotNullParameter(created, "$builder");
                created.dismiss();
                return;
            // Every mode except 0 lands here.
            default:
                b_2 alertDialog = dialog;
                int flag = FileUploadFragment.initFlag;
                Intrinsics.checkNotNullParameter(alertDialog, "$builder");
                alertDialog.dismiss();
                return;
        }
    }
}
