/*
 * Shows or hides the shared progress dialog for the schedule fragment: true shows it on the
 * fragment's activity, while false dismisses it only when ProgressHelper's dialog exists and is
 * showing, so hiding with nothing open does nothing.
 */
package app.sip;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.util.ProgressHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressDialogToggle extends Lambda implements Function1 {

    public final SipScheduleFragment this$0;

    public ProgressDialogToggle(SipScheduleFragment sipScheduleFragment) {
        super(1);
        this.this$0 = sipScheduleFragment;
    }

    @Override
    public final Object invoke(Object object) {
        boolean show = (Boolean) object;
        Fragment fragment = this.this$0;
        if (show) {
            // requireActivity throws if the fragment is detached.
            ProgressHelper.showProgress(fragment.requireActivity());
        } else {
            Dialog dialog = ProgressHelper.dialog;
            if (dialog != null && dialog.isShowing()) {
                ProgressHelper.dismissProgress();
            }
        }
        return Unit.INSTANCE;
    }
}
