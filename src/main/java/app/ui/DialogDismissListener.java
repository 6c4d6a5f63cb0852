package app.ui;

import android.view.View;

import androidx.appcompat.app.b_2;

import app.meetingnotes.FileUploadFragment;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every mode only dismisses the dialog. The modes differ just in which static initFlag is read
 * first.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final b_2 dialog;

    public DialogDismissListener(b_2 dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                b_2 builder = this.dialog;
                Intrinsics.checkNotNullParameter(builder, "$builder");
                builder.dismiss();
                return;
            }
            case 1: {
                b_2 builder = this.dialog;
                int flag = FileUploadFragment.initFlag;
                Intrinsics.checkNotNullParameter(builder, "$builder");
                builder.dismiss();
                return;
            }
            case 2: {
                b_2 builder = this.dialog;
                int flag = FileUploadFragment.initFlag;
                Intrinsics.checkNotNullParameter(builder, "$builder");
                builder.dismiss();
                return;
            }
            // Any mode other than 0, 1 or 2 lands here.
            default: {
                b_2 alertDialog = this.dialog;
                int flag = OnBoardingActivity.initFlag;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            }
        }
    }
}
