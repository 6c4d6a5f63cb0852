package app.dialog;

import app.util.ProgressHelper;
import lorvabex.client.activity.TransferHoldingActivity;

/**
 * true shows the progress indicator and false hides it. A null value fails on unboxing.
 */
public final class HoldingLockToggleCallback extends xd.k_2 implements wd.l_2 {
    public final TransferHoldingActivity activity;

    public HoldingLockToggleCallback(TransferHoldingActivity transferHoldingActivity) {
        super(1);
        this.activity = transferHoldingActivity;
    }

    @Override
    public final Object k(Object obj) {
        // Any non-Boolean argument throws ClassCastException.
        if (((Boolean) obj).booleanValue()) {
            ProgressHelper.showProgress(this.activity);
        } else {
            ProgressHelper.hideProgress();
        }
        return ld.m_2.a;
    }
}
