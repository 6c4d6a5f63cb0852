package app.callback;

import android.widget.Button;

import com.iw.ninestar.R;

import app.dialog.AlertDialogBuilder;
import app.peltaren.CasArnListFragment;
import lorvabex.broker.activity.BrokerActivity;

/**
 * Button listener of the ARN screen's alerts (kind 21: the OK of the "rejected client mapping"
 * alert, which goes back to the imports).
 */
public final class DialogListener implements AlertDialogBuilder.AlertButtonListener {
    public final CasArnListFragment fragment;
    public final int kind;

    public DialogListener(CasArnListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(Button button) {
        BrokerActivity activity = fragment.brokerActivity;
        if (button.getId() == R.id.btDone && activity != null) {
            activity.getSupportFragmentManager().popBackStack();
            activity.getSupportFragmentManager().popBackStack();
            activity.showFragment(76, fragment.fragmentArgs);
        }
    }
}
