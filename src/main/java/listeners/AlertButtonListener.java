package listeners;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.iw.ninestar.R;

import app.dialog.AlertDialogBuilder;
import app.peltaren.PeltaRenFragment;
import lorvabex.broker.activity.BrokerActivity;

/**
 * Button listener of the alerts of the CAS request form (kind 12: the OK of the "rejected client
 * mapping" alert, which goes back to the imports).
 */
public final class AlertButtonListener implements AlertDialogBuilder.AlertButtonListener {
    public final int kind;
    public final Object target;

    public AlertButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(Button button) {
        PeltaRenFragment fragment = (PeltaRenFragment) target;
        if (button.getId() == R.id.btDone) {
            FragmentActivity activity = fragment.mActivity;
            if (activity instanceof BrokerActivity) {
                activity.getSupportFragmentManager().popBackStack();
                ((BrokerActivity) activity).showFragment(76, fragment.bundleArgs);
            }
        }
    }
}
