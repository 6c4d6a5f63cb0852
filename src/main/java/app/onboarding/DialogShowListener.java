/*
 * Holds the activity, view and dialog given at construction and, when the dialog appears, passes
 * the view to the activity's revealDialog; the dialog itself is only null-checked.
 */
package app.onboarding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

// OnShowListener that hands the dialog's view to OnBoardingActivity.revealDialog once the dialog is shown.
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public DialogShowListener(OnBoardingActivity onBoardingActivity, View view, Dialog dialog) {
        this.activity = onBoardingActivity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        OnBoardingActivity activity = this.activity;
        View view = this.view;
        Dialog dialog = this.dialog;
        int requestCode = OnBoardingActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // A null view fails here with a NullPointerException, so revealDialog is reached only with
        // a view.
        Intrinsics.checkNotNull(view);
        activity.revealDialog(view);
    }

    public final OnBoardingActivity activity;
    public final Dialog dialog;
    public final View view;
}
