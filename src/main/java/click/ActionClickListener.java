package click;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lorvabex.broker.activity.BrokerActivity;

/**
 * Clicks of the CAS mapping screens (kind 25: the back arrow of the transaction mapping screen,
 * which leaves the import for the list of imports).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = (Fragment) target;
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BrokerActivity) {
            activity.getSupportFragmentManager().popBackStack();
            activity.getSupportFragmentManager().popBackStack();
            ((BrokerActivity) activity).showFragment(76, fragment.getArguments());
        }
    }
}
