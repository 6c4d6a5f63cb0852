/*
 * Reports failed Volley requests from MfuTransactionActivity by passing the error, the activity's
 * session, its application context and an empty string to AppUtils.handleVolleyError. The mode
 * given at construction selects a switch branch, but both branches run the same steps, so every
 * mode gives the same result.
 */
package app.transaction.listeners;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.common.alltransactions.MfuTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MfuErrorHandler implements Response.ErrorListener {
    /**
     * Selects the switch branch in onErrorResponse: 0 takes the first case and any other value
     * takes the default branch.
     */
    public final int mode;
    public final MfuTransactionActivity activity;

    public MfuErrorHandler(MfuTransactionActivity mfuTransactionActivity, int i) {
        this.mode = i;
        this.activity = mfuTransactionActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = this.mode;
        MfuTransactionActivity mfuTransactionActivity = this.activity;
        // In both branches mSession must be non-null when the error arrives. If it is null,
        // checkNotNull throws a NullPointerException and handleVolleyError is never called.
        switch (i) {
            case 0:
                int i2 = MfuTransactionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mfuTransactionActivity, "this$0");
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession = mfuTransactionActivity.mSession;
                Intrinsics.checkNotNull(userSession);
                Context applicationContext = mfuTransactionActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                return;
            default:
                int i3 = MfuTransactionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mfuTransactionActivity, "this$0");
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession2 = mfuTransactionActivity.mSession;
                Intrinsics.checkNotNull(userSession2);
                Context applicationContext2 = mfuTransactionActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession2, applicationContext2, "");
                return;
        }
    }
}
