/*
 * Dialog click handler whose effect is fixed by kind at construction. Kind 2, and any value other
 * than 0 to 3, cancels the dialog, which also fires its cancel listener. Kinds 0, 1 and 3 make no
 * call on the dialog. The clicked button's index is not used.
 */
package app.broker.ui;

import android.content.DialogInterface;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.fragments.mandate.BseUploadMandateActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction; selects the branch on every click.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                int i2 = BrokerBseOnBoardingActivity.FIRST_STEP;
                break;
            case 1:
                int i3 = BrokerNseOnBoardingActivity.initialStep;
                break;
            case 2:
                int i4 = BseUploadMandateActivity.REQUEST_CODE;
                dialogInterface.cancel();
                break;
            case 3:
                int i5 = OnBoardingActivity.REQUEST_CODE;
                break;
            default:
                int i6 = ChequeUploadActivity.DEFAULT_FLAG;
                dialogInterface.cancel();
                break;
        }
    }

    public DialogClickListener(int i) {
        this.kind = i;
    }
}
