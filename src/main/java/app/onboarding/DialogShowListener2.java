package app.onboarding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import lorvabex.common.onboarding.OnBoardingActivity;

/**
 * Once the dialog is on screen, the anchor view is passed to revealDialog. The dialog itself is
 * held but not passed on.
 */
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
        xd.j_2.f(onBoardingActivity, "this$0");
        xd.j_2.f(shownDialog, "$dialog");
        xd.j_2.c(view);
        onBoardingActivity.revealDialog(view);
    }
}
