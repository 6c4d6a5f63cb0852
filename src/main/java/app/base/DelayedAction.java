package app.base;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import lorvabex.broker.nseOnborading.BrokerNsePendingOnboardListActivity;
import lorvabex.common.debugmode.DebugActivity;

/**
 * Work posted to run a little later, by kind:
 * 6 - a screen that showed the debug-mode notice opens the debug screen (target: its fragment);
 * 14 - the pending-onboarding list's Next button, locked while the onboarding opens, is usable
 * again (target: the list activity);
 * 16 - the BSE onboarding host, whose KYC step has been handed over, closes (target: the activity).
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                Fragment fragment = (Fragment) target;
                if (fragment.getActivity() != null) {
                    fragment.startActivity(new Intent(fragment.getActivity(), DebugActivity.class));
                }
                break;
            }
            case 14: {
                BrokerNsePendingOnboardListActivity activity = (BrokerNsePendingOnboardListActivity) target;
                if (activity.binding != null) {
                    activity.binding.nextButton.setEnabled(true);
                }
                break;
            }
            default: {
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
