/*
 * Acts for NseTransactionActivity as both a mandate-list click listener and a Volley error
 * listener. An item click only reads the adapter's list. A request error is passed to
 * AppUtils.handleVolleyError with the activity's session and application context.
 */
package app.transaction.listeners;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.dashboard.MandateListAdapter;

import lorvabex.common.alltransactions.NseTransactionActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;

public final class NseTransactionCallback
        implements MandateListAdapter.ClickListener,
        Response.ErrorListener {
    /**
     * Screen whose mandate adapter and user session both callbacks read.
     */
    public final NseTransactionActivity activity;

    @Override
    public final void selectItem(int position) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        try {
            // A null adapter or items list makes checkNotNull throw, and an out-of-range position
            // throws from get; the catch swallows all of these, so a click never propagates an
            // exception.
            MandateListAdapter mandateListAdapter = this.activity.mandateAdapter;
            ArrayList<JSONObject> items = mandateListAdapter != null ? mandateListAdapter.items : null;
            Intrinsics.checkNotNull(items);
            // The selected entry is only looked up; failures are ignored.
            items.get(position);
        } catch (Exception exception) {
            return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        NseTransactionActivity nseTransactionActivity = this.activity;
        int n = NseTransactionActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(nseTransactionActivity, "this$0");
        Intrinsics.checkNotNull(error);
        UserSession userSession = nseTransactionActivity.userSession;
        // A null userSession throws NullPointerException here instead of reaching the shared error
        // handler.
        Intrinsics.checkNotNull(userSession);
        Context context = nseTransactionActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        AppUtils.handleVolleyError(error, userSession, context, "");
    }

    public NseTransactionCallback(NseTransactionActivity nseTransactionActivity) {
        this.activity = nseTransactionActivity;
    }
}
