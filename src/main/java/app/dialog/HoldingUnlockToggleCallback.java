package app.dialog;

import lorvabex.client.activity.TransferHoldingActivity;

import app.util.ProgressHelper;

/**
 * true shows progress and false hides it. The same behaviour as HoldingLockToggleCallback.
 */
public final class HoldingUnlockToggleCallback extends xd.k_2 implements wd.l_2 {
    public final TransferHoldingActivity activity;

    public HoldingUnlockToggleCallback(TransferHoldingActivity transferHoldingActivity) {
        super(1);
        this.activity = transferHoldingActivity;
    }

    @Override
    public final Object k(Object obj) {
        // A null or non-Boolean argument throws.
        if (((Boolean) obj).booleanValue()) {
            ProgressHelper.showProgress(this.activity);
        } else {
            ProgressHelper.hideProgress();
        }
        return ld.m_2.a;
    }
}
