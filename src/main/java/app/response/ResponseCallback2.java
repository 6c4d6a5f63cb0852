package app.response;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.activity.ForgotPasswordActivity;

/**
 * Volley listener shared by several screens: kind picks the handler, and the two objects are the
 * ones that handler works on (their order differs by kind: a dialog, the screen, a URL).
 * Each kind is written where its screen is; a kind with no case here is a programming error.
 * Callers in Java use the raw type, so one instance fits any request's response type.
 */
public final class ResponseCallback2<T> implements Response.Listener<T>, Response.ErrorListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public ResponseCallback2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onResponse(T response) {
        switch (kind) {
            case 14:
                // STP form (ApiFormScreen): schemes of the target group for the picked investment type (area04).
                ((app.callbacks.ApiFormScreen) first).onSchemeList((String) second, (String) response);
                return;
            case 15:
                // NSE STP (AdditionalStpFragment): schemes of the target group for the picked type (area04).
                new app.callbacks.SchemeListCallback((app.callbacks.AdditionalStpFragment) first).invoke(response);
                return;
            case 17:
                // NSE purchase: the payment schedule, the investor's banks for the payment sheet (area04).
                ((lorvabex.common.alltransactions.NseTransactionActivity) first).onBanks((String) second, (String) response);
                return;
            case 18:
                // BSE purchase: scheme details with the SIP dates per frequency (area04).
                ((lorvabex.common.alltransactions.BseTransactionActivity) first).onSchemeDetails((String) second, (String) response);
                return;
            case 6:
                // Old client home (HomeFragment, pull to refresh): the all-assets reply that its breakdown tabs read (area02).
                lorvabex.activity.AppApplication.allAssetsResponse = (String) response;
                app.util.ProgressHelper.dismiss();
                if (((lorvabex.client.home.HomeFragment) first).isAdded()) ((lorvabex.client.home.HomeFragment) first).setupPortfolioTabs();
                return;
            case 21:
                // Documents step, BSE (ViewClickDispatcher): the submit's answer (area06).
                ((lorvabex.common.onboarding.DocSubmitActivity) first).onBseSubmitted((String) second, (org.json.JSONObject) response);
                return;
            case 22:
                // Signature upload: the answer to the signature image (area06).
                ((lorvabex.common.onboarding.signature.SignatureUploadActivity) first).onSignatureDataUploaded((org.json.JSONObject) response);
                return;
            case 2:
                // BSE documents step (BrokerBse_DocSubmitActivity, DocSubmitRequest): the account's holders and banks (area01).
                ((lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity) first).onDetails((String) response);
                return;
            default:
                throw new IllegalStateException("ResponseCallback2: no response handler for kind " + kind);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 1: {
                // Forgot password (ViewClickDispatcher case 2): close the progress, report the error.
                Dialog progressDialog = (Dialog) first;
                ForgotPasswordActivity activity = (ForgotPasswordActivity) second;
                progressDialog.dismiss();
                AppUtils.handleVolleyError(error, activity.session, activity, "");
                return;
            }
            case 9:
                // BSE mandate form: the create request failed (area06).
                ((lorvabex.client.fragments.mandate.BseMandateFormActivity) second).onCreateMandateError((Dialog) first, error);
                return;
            case 22:
                // Signature upload: the signature image could not be sent (area06).
                ((lorvabex.common.onboarding.signature.SignatureUploadActivity) first).progressDialog.getDialog().dismiss();
                AppUtils.handleVolleyError(error, ((lorvabex.common.onboarding.signature.SignatureUploadActivity) first).getUserSession(), (android.content.Context) first, "");
                return;
            default:
                throw new IllegalStateException("ResponseCallback2: no error handler for kind " + kind);
        }
    }
}
