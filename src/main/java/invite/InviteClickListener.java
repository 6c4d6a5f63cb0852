package invite;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.activity.ClientActivity;

/**
 * "Later" of the NSE host's video-KYC dialog (kind 5, the case its twin
 * app.snackbar.MultiActionClickListener has for an AlertDialog): the dialog closes and the user
 * goes home, a broker to BrokerActivity and anyone else to ClientActivity, in a fresh task; the
 * onboarding host finishes.
 */
public final class InviteClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final Object target;

    public InviteClickListener(Dialog dialog, int kind, Object target) {
        this.dialog = dialog;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        BrokerNseOnBoardingActivity activity = (BrokerNseOnBoardingActivity) target;
        dialog.dismiss();
        Intent intent = new Intent(activity, activity.isBrokerUser ? BrokerActivity.class : ClientActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtras(new Bundle());
        activity.startActivity(intent);
        activity.finish();
    }
}
