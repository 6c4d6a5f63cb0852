/*
 * Fills the BSE transaction form from the result of a search screen and reports failed network
 * requests for that form. onActivityResult parses the returned JSON and acts on the activity's
 * searchType. A fund result stores the fund and immediately opens the scheme search. A scheme
 * result stores the scheme and starts four data fetches for it. Everything it writes lives on the
 * activity: the view binding, fundId, schemeGroupId and schemeId. onErrorResponse hides the
 * progress indicator before handing the error to AppUtils.handleVolleyError.
 */
package app.transaction.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.databinding.BseTransactionBinding;
import app.session.SessionHelper;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import lorvabex.common.alltransactions.BseTransactionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type parameter does not shape the result: onActivityResult casts its argument to
 * ActivityResult, so it only works when registered for ActivityResult values; anything else throws
 * a ClassCastException.
 */
public final class BseResultCallback<T> implements ActivityResultCallback<T>, Response.ErrorListener {
    /**
     * Activity whose fields this callback reads and writes; its binding must be set before a
     * result or error arrives, or the checks below throw.
     */
    public final BseTransactionActivity activity;

    public BseResultCallback(BseTransactionActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives the fund or scheme picked on the search screen and fills the form with it.
     */
    @Override
    public final void onActivityResult(Object obj) {
        BseTransactionActivity this$0 = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int i = BseTransactionActivity.unusedFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Any result code other than RESULT_OK, such as a cancelled search, is ignored and leaves
        // the form untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A RESULT_OK without an Intent throws a NullPointerException here.
            Intrinsics.checkNotNull(data);
            // A missing "data" extra becomes the text "null", which is not a JSON object, so
            // parsing fails.
            String stringExtra = String.valueOf(data.getStringExtra("data"));
            JSONObject jSONObject;
            try {
                jSONObject = new JSONObject(stringExtra);
            } catch (JSONException e) {
                // The JSONException is rethrown as is, without wrapping, so a malformed result
                // ends the callback with nothing filled in.
                throw sneakyThrow(e);
            }
            // A searchType of "fund" means the returned object is a fund; any other value,
            // including null, treats it as a scheme.
            if (Intrinsics.areEqual(this$0.searchType, "fund")) {
                BseTransactionBinding bseTransactionBinding = this$0.binding;
                if (bseTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bseTransactionBinding.tvFundName.setText(jSONObject.optString("fundName"));
                // optString yields an empty string when "fundid" is absent, so fundId is never
                // null but can be empty.
                String fundId = jSONObject.optString("fundid");
                Intrinsics.checkNotNullExpressionValue(fundId, "optString(...)");
                this$0.fundId = fundId;
                BseTransactionBinding bseTransactionBinding2 = this$0.binding;
                if (bseTransactionBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bseTransactionBinding2.layoutScheme.setVisibility(View.VISIBLE);
                BseTransactionBinding bseTransactionBinding3 = this$0.binding;
                if (bseTransactionBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The old scheme name is cleared before the scheme search opens, so a scheme of
                // the previously chosen fund is not shown against the new fund.
                bseTransactionBinding3.tvSchemeName.setText("");
                this$0.openSchemeSearch();
                return;
            }
            // Scheme branch: both detail sections are made visible before the ids and the name are
            // filled in.
            BseTransactionBinding bseTransactionBinding4 = this$0.binding;
            if (bseTransactionBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bseTransactionBinding4.layoutSchemeDetails.setVisibility(View.VISIBLE);
            BseTransactionBinding bseTransactionBinding5 = this$0.binding;
            if (bseTransactionBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bseTransactionBinding5.layoutInvestmentDetails.setVisibility(View.VISIBLE);
            String schemeGroupId = jSONObject.optString("schemeGroupId");
            Intrinsics.checkNotNullExpressionValue(schemeGroupId, "optString(...)");
            this$0.schemeGroupId = schemeGroupId;
            // The scheme id comes from SessionHelper.getSchemeIdFromAll given the whole object; a
            // null return throws here.
            String schemeIdFromAll = SessionHelper.getSchemeIdFromAll(jSONObject);
            Intrinsics.checkNotNullExpressionValue(schemeIdFromAll, "getSchemeIdFromAll(...)");
            this$0.schemeId = schemeIdFromAll;
            // When the key exists its value wins even if empty, e.g.
            // {"schemeGroupName":"A","schemeName":"B"} shows A; schemeName is used only when the
            // key is absent.
            if (jSONObject.has("schemeGroupName")) {
                String schemeGroupName = jSONObject.optString("schemeGroupName");
                Intrinsics.checkNotNull(schemeGroupName);
                BseTransactionBinding bseTransactionBinding6 = this$0.binding;
                if (bseTransactionBinding6 != null) {
                    bseTransactionBinding6.tvSchemeName.setText(schemeGroupName);
                    // Both name branches end with the same four fetches in the same order, after
                    // schemeGroupId and schemeId are stored; a change to one branch should be
                    // mirrored in the other.
                    this$0.fetchMandateList();
                    this$0.fetchPaymentDates(this$0.bseId);
                    this$0.fetchFolioList();
                    this$0.fetchSchemeDetails();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String schemeName = jSONObject.optString("schemeName");
            Intrinsics.checkNotNull(schemeName);
            BseTransactionBinding bseTransactionBinding7 = this$0.binding;
            if (bseTransactionBinding7 != null) {
                bseTransactionBinding7.tvSchemeName.setText(schemeName);
                this$0.fetchMandateList();
                this$0.fetchPaymentDates(this$0.bseId);
                this$0.fetchFolioList();
                this$0.fetchSchemeDetails();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        BseTransactionActivity this$0 = this.activity;
        int i = BseTransactionActivity.unusedFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The indicator is hidden first, so it is dismissed even when the session check below
        // throws.
        ProgressHelper.hide();
        Intrinsics.checkNotNull(volleyError);
        UserSession userSession = this$0.mSession;
        if (userSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            throw null;
        }
        Context applicationContext = this$0.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The error is handed over together with the session, the application context and an empty
        // string.
        AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
