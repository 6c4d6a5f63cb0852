/*
 * One-argument Kotlin function for TransferHoldingActivity that takes a VolleyError. It hands the
 * error, the activity's session and the activity as context to AppUtils.handleVolleyError.
 */
package app.dialog;

import app.util.AppUtils;
import lorvabex.client.activity.TransferHoldingActivity;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorDisplayCallback extends Lambda implements Function1 {
    public final TransferHoldingActivity activity;

    public ErrorDisplayCallback(TransferHoldingActivity transferHoldingActivity) {
        super(1);
        this.activity = transferHoldingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        VolleyError volleyError = (VolleyError) obj;
        // A null error fails here before handleVolleyError is reached.
        Intrinsics.checkNotNullParameter(volleyError, "it");
        AppUtils.handleVolleyError(volleyError, this.activity.getAppSession(), this.activity, "");
        // Unit is the Kotlin value for a function with no result.
        return Unit.INSTANCE;
    }
}
