/*
 * Callback that ignores the Boolean it receives and shows the shared progress dialog over the
 * fragment's BrokerActivity.
 */
package app.meetingnotes;

import lorvabex.broker.activity.BrokerActivity;

import app.util.ProgressHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrokerRefreshHandler extends Lambda implements Function1 {
    public final FileUploadFragment fileUploadFragment;

    public BrokerRefreshHandler(FileUploadFragment fileUploadFragment) {
        super(1);
        this.fileUploadFragment = fileUploadFragment;
    }

    @Override
    public final Object invoke(Object loading) {
        ((Boolean) loading).booleanValue();
        // brokerActivity must already be set when this runs. A null value fails the check, and the
        // dialog is not shown.
        BrokerActivity brokerActivity = fileUploadFragment.brokerActivity;
        Intrinsics.checkNotNull(brokerActivity);
        ProgressHelper.show(brokerActivity);
        return Unit.INSTANCE;
    }
}
