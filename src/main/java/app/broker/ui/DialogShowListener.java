/*
 * Runs the onboarding activity's reveal animation on a view when the dialog is shown. The activity
 * and the dialog are checked for null and the view must be non-null, otherwise onShow throws
 * before anything animates.
 */
package app.broker.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BrokerBseOnBoardingActivity activity;
    public final View view;
    public final Dialog dialog;

    public DialogShowListener(BrokerBseOnBoardingActivity activity, View view, Dialog dialog) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BrokerBseOnBoardingActivity this$0 = this.activity;
        View view = this.view;
        Dialog dialog = this.dialog;
        int num = BrokerBseOnBoardingActivity.FIRST_STEP;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNull(view);
        // ClickActionListener kind 0 calls the same animation before it dismisses its dialog.
        this$0.animateReveal(view);
    }
}
