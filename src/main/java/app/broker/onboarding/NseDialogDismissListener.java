/*
 * Dismiss listener for a dialog of the NSE onboarding flow; onDismiss changes no dialog, activity
 * or field state.
 */
package app.broker.onboarding;

import android.content.DialogInterface;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

public final class NseDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        int i = BrokerNseOnBoardingActivity.initialStep;
    }
}
