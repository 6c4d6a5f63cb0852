/*
 * Kotlin callback for TransferHoldingActivity that turns a Boolean into a progress toggle: true
 * calls ProgressHelper.showProgress with the activity, and false calls hideProgress.
 */
package app.dialog;

import lorvabex.client.activity.TransferHoldingActivity;

import app.util.ProgressHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HoldingUnlockToggleCallback extends Lambda implements Function1 {
    public final TransferHoldingActivity activity;

    public HoldingUnlockToggleCallback(TransferHoldingActivity transferHoldingActivity) {
        super(1);
        this.activity = transferHoldingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            ProgressHelper.showProgress(this.activity);
        } else {
            // hideProgress takes no argument, unlike showProgress above.
            ProgressHelper.hideProgress();
        }
        return Unit.INSTANCE;
    }
}
