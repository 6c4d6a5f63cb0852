/*
 * Consumes the back key for a dialog and, only when the key is released, forwards it to the
 * onboarding activity's onBackPressed.
 */
package app.broker.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final BrokerBseOnBoardingActivity activity;

    public BackKeyListener(BrokerBseOnBoardingActivity brokerBseOnBoardingActivity) {
        this.activity = brokerBseOnBoardingActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Other keys return false, so the dialog handles them
        // itself.
        if (i != 4) {
            return false;
        }
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.activity.onBackPressed();
        }
        // Both down and up events are consumed, so the dialog never runs its own back handling.
        return true;
    }
}
