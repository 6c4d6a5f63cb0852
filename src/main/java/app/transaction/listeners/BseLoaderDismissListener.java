/*
 * Handles Volley request failures for BseTransactionActivity. caseIndex, fixed at construction,
 * picks which loader view to hide: 0 hides mandateLoader, 1 hides bankLoader, and any other value
 * hides orderLoader. Each case then passes the error, the activity's mSession, its application
 * context and an empty string to AppUtils.handleVolleyError. The activity's binding and mSession
 * must be initialized before an error arrives, or the listener throws
 * UninitializedPropertyAccessException.
 */
package app.transaction.listeners;

import android.content.Context;

import android.view.View;
import app.databinding.BseTransactionBinding;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.common.alltransactions.BseTransactionActivity;

import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class BseLoaderDismissListener implements Response.ErrorListener {
    /**
     * Selects the loader to hide. Values other than 0 and 1 all fall to the order loader, so 2 and
     * -1, for example, behave the same.
     */
    public final int caseIndex;
    public final BseTransactionActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.caseIndex) {
            case 0:
                BseTransactionActivity activity = this.activity;
                int unusedFlag = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BseTransactionBinding bseTransactionBinding = activity.binding;
                // A null binding throws before any view is touched, so the loader stays visible in
                // that case.
                if (bseTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loader is hidden before the error is handled, so it is already gone if the
                // session check or the handler call throws afterwards.
                bseTransactionBinding.mandateLoader.setVisibility(View.GONE);
                // A null error throws here, after the loader has been hidden but before the
                // session is read.
                Intrinsics.checkNotNull(error);
                UserSession userSession = activity.mSession;
                if (userSession != null) {
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    AppUtils.handleVolleyError(error, userSession, applicationContext, "");
                    return;
                }
                // Reached only when mSession is null; the loader has already been hidden at this
                // point.
                Intrinsics.throwUninitializedPropertyAccessException("mSession");
                throw null;
            case 1:
                BseTransactionActivity activity2 = this.activity;
                int unusedFlag2 = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                BseTransactionBinding bseTransactionBinding2 = activity2.binding;
                if (bseTransactionBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same sequence as case 0, but for the bank loader.
                bseTransactionBinding2.bankLoader.setVisibility(View.GONE);
                Intrinsics.checkNotNull(error);
                UserSession userSession2 = activity2.mSession;
                if (userSession2 != null) {
                    Context applicationContext2 = activity2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    AppUtils.handleVolleyError(error, userSession2, applicationContext2, "");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSession");
                throw null;
            // Any caseIndex other than 0 or 1 lands here and hides the order loader.
            default:
                BseTransactionActivity activity3 = this.activity;
                int unusedFlag3 = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                BseTransactionBinding bseTransactionBinding3 = activity3.binding;
                if (bseTransactionBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bseTransactionBinding3.orderLoader.setVisibility(View.GONE);
                Intrinsics.checkNotNull(error);
                UserSession userSession3 = activity3.mSession;
                if (userSession3 != null) {
                    Context applicationContext3 = activity3.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                    AppUtils.handleVolleyError(error, userSession3, applicationContext3, "");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSession");
                throw null;
        }
    }

    /**
     * The arguments are the activity, then the index. The index is not range-checked, so any int
     * is accepted.
     */
    public BseLoaderDismissListener(BseTransactionActivity bseTransactionActivity, int i2) {
        this.caseIndex = i2;
        this.activity = bseTransactionActivity;
    }
}
