/*
 * Handles two events for NseTransactionActivity: a button press in an alert dialog and a Volley
 * request error. Only the Done button submits the purchase. Errors go to
 * AppUtils.handleVolleyError with the activity's session and application context.
 */
package app.transaction.listeners;

import android.content.Context;
import android.widget.Button;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import dialogs.AlertDialogBuilder;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import app.util.UserSession;

public final class NseTransactionClickHandler
        implements Response.ErrorListener,
        AlertDialogBuilder.AlertButtonListener {
    public final NseTransactionActivity activity;

    @Override
    public final void onButtonClick(Button button) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(button, "view");
        // A press on any other button of the dialog does nothing.
        if (button.getId() != R.id.btDone) return;
        // Passes true to submitPurchase; the effect of that flag is defined in the activity.
        this.activity.submitPurchase(true);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        NseTransactionActivity nseTransactionActivity = this.activity;
        int n = NseTransactionActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(nseTransactionActivity, "this$0");
        Intrinsics.checkNotNull(error);
        UserSession userSession = nseTransactionActivity.userSession;
        // A missing session throws here before the error is reported.
        Intrinsics.checkNotNull(userSession);
        Context context = nseTransactionActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        AppUtils.handleVolleyError(error, userSession, context, "");
    }

    public NseTransactionClickHandler(NseTransactionActivity nseTransactionActivity) {
        this.activity = nseTransactionActivity;
    }
}
