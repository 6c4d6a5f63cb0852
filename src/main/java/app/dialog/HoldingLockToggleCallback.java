/*
 * Kotlin callback for TransferHoldingActivity that maps a Boolean loading flag to ProgressHelper:
 * true shows progress over the activity, and false hides it.
 */
package app.dialog;

import app.util.ProgressHelper;
import lorvabex.client.activity.TransferHoldingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HoldingLockToggleCallback extends Lambda implements Function1 {
    public final TransferHoldingActivity activity;

    public HoldingLockToggleCallback(TransferHoldingActivity transferHoldingActivity) {
        super(1);
        this.activity = transferHoldingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException when it is unboxed.
        if (((Boolean) obj).booleanValue()) {
            ProgressHelper.showProgress(this.activity);
        } else {
            // Called without the activity, unlike showProgress.
            ProgressHelper.hideProgress();
        }
        return Unit.INSTANCE;
    }
}
