/*
 * Dismiss listener that keeps a kind chosen at construction and branches on it when the dialog
 * goes away.
 */
package app.broker.ui;

import android.content.DialogInterface;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.client.activity.TransferHoldingActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Fixed at construction. Only 0 is told apart from every other value.
     */
    public final int kind;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                int i = BrokerBseOnBoardingActivity.FIRST_STEP;
                break;
            default:
                int i2 = TransferHoldingActivity.REQUEST_CODE;
                break;
        }
    }

    public DialogDismissListener(int i) {
        this.kind = i;
    }
}
