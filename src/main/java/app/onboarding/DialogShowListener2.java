/*
 * Dialog show listener that, once the dialog has appeared, passes the stored anchor view to the
 * onboarding activity's revealDialog. The activity and dialog captured at construction are checked
 * for null before that call.
 */
package app.onboarding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import lorvabex.common.onboarding.OnBoardingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final OnBoardingActivity activity;
    public final View anchor;
    public final Dialog dialog;

    public DialogShowListener2(OnBoardingActivity onBoardingActivity, View view, Dialog dialog) {
        this.activity = onBoardingActivity;
        this.anchor = view;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        OnBoardingActivity onBoardingActivity = this.activity;
        View view = this.anchor;
        Dialog shownDialog = this.dialog;
        Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
        Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
        // A null anchor throws a NullPointerException here, so revealDialog is never handed a null
        // view.
        Intrinsics.checkNotNull(view);
        onBoardingActivity.revealDialog(view);
    }
}
