/*
 * Reports failed Volley requests of the BSE transaction screen through AppUtils.handleVolleyError,
 * using the activity's mSession and application context. One class serves several requests, and
 * the mode fixed at construction chooses the branch. Only the default branch also hides the
 * progress indicator.
 */
package app.transaction.listeners;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.common.alltransactions.BseTransactionActivity;

import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error listener for requests of the BSE transaction screen; {@code mode} picks the variant.
 */
public final class BseSessionCallback implements Response.ErrorListener {
    /**
     * Set once in the constructor: 0 and 1 behave the same, and every other value takes the
     * default branch.
     */
    public final int mode;
    public final BseTransactionActivity activity;

    public BseSessionCallback(BseTransactionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Each branch requires a non-null activity and error and an initialised mSession. If any
        // is missing it throws before the error is handled.
        switch (this.mode) {
            case 0:
                BseTransactionActivity this$0 = this.activity;
                int i = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession = this$0.mSession;
                if (userSession == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                Context applicationContext = this$0.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The empty string is passed as the last argument in every branch.
                AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                return;
            // Same steps as mode 0.
            case 1:
                BseTransactionActivity this$02 = this.activity;
                int i2 = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession2 = this$02.mSession;
                if (userSession2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                Context applicationContext2 = this$02.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession2, applicationContext2, "");
                return;
            // Any mode other than 0 and 1, e.g. 2 or -1, lands here.
            default:
                BseTransactionActivity this$03 = this.activity;
                int i3 = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // This variant also dismisses the progress indicator
                ProgressHelper.hide();
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession3 = this$03.mSession;
                if (userSession3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                Context applicationContext3 = this$03.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession3, applicationContext3, "");
                return;
        }
    }
}
