/*
 * Dialog button handler whose effect is fixed by kind at construction: kinds 1 and 2 dismiss the
 * dialog, and values other than 0, 1 and 2 cancel it. Cancelling differs from dismissing in that
 * it also fires the dialog's cancel listener.
 */
package app.broker.ui;

import android.content.DialogInterface;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.client.home.ClientDashboardFragment;
import lorvabex.common.onboarding.signature.SignatureUploadActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Chosen once by the caller. The index of the clicked button, passed to onClick, plays no part
     * in what happens.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                int i2 = BrokerBseOnBoardingActivity.FIRST_STEP;
                break;
            case 1:
                int i3 = BrokerBseBankFragment.INIT_STATE;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                break;
            case 2:
                int i4 = ClientDashboardFragment.REQUEST_CODE;
                dialogInterface.dismiss();
                break;
            default:
                int i5 = SignatureUploadActivity.DEFAULT_FLAG;
                dialogInterface.cancel();
                break;
        }
    }

    public DialogButtonListener(int i) {
        this.kind = i;
    }
}
