package app.broker.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.activity.ClientActivity;

/**
 * Both branches end by finishing the activity, so every click leaves this screen.
 */
public final class BrokerOnboardingClickListener implements View.OnClickListener {
    // 0 opens the user's home screen; any other value only closes the activity.
    public final int action;
    public final BrokerNseOnBoardingActivity activity;

    public BrokerOnboardingClickListener(BrokerNseOnBoardingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public void onClick(View it) {
        switch (action) {
            case 0: {
                BrokerNseOnBoardingActivity activity = this.activity;
                int initialStep = BrokerNseOnBoardingActivity.initialStep;
                // A broker goes back to its own home (as the flow's other home links do), a client to the client screen.
                Intent intent = new Intent(activity.getApplicationContext(), activity.isBrokerUser
                        ? lorvabex.broker.activity.BrokerActivity.class : ClientActivity.class);
                activity.startActivity(intent);
                // Finishing after the start drops onboarding from the back stack, so Back from the
                // client screen won't return here.
                activity.finish();
                return;
            }
            default: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
        }
    }
}
