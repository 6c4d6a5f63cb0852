package onboarding;

import android.content.Intent;
import android.view.View;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.activity.ClientActivity;

/**
 * Clicks of the NSE onboarding host that leave the flow for the user's home: action 0 is the
 * toolbar's home icon, action 1 the Done button of the FATCA declaration that ends the flow. A
 * broker working without a selected client goes to BrokerActivity (in broker mode), anyone else
 * to ClientActivity, in a fresh task; the onboarding host finishes.
 */
public final class OnboardingActionListener implements View.OnClickListener {
    public final BrokerNseOnBoardingActivity activity;
    public final int action;

    public OnboardingActionListener(BrokerNseOnBoardingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (activity.isBrokerUser) {
            if (activity.userSession != null) {
                activity.userSession.setBrokerMode(true);
            }
            intent = new Intent(activity, BrokerActivity.class);
        } else {
            intent = new Intent(activity, ClientActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.finish();
    }
}
