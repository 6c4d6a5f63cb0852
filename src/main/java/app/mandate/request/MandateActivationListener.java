/*
 * Handles the text reply of a BSE mandate activation call. It logs the call, then opens the
 * activation page in WebActivity, marks verification as done, or offers a retry. It reads and
 * writes the form's isSubmitting, isVerificationDone, lastUrl and statusDialog, so the outcome
 * depends on what earlier replies left in those fields. The status dialog is dismissed on the way
 * out only when showLoader is set.
 */
package app.mandate.request;

import android.content.Intent;

import com.android.volley.Response;

import dateutil.DateFormatter;

import lorvabex.activity.WebActivity;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

import app.util.ApiUrls;

public final class MandateActivationListener implements Response.Listener<String> {
    public final BseMandateFormActivity activity;
    public final String bseId;
    public final boolean showLoader;
    public final String mandateCode;
    public final Ref.ObjectRef url;

    /**
     * url is a shared reference cell whose element is read only when a reply arrives.
     */
    public MandateActivationListener(BseMandateFormActivity activity, Ref.ObjectRef url, String bseId, String mandateCode, boolean showLoader) {
        this.activity = activity;
        this.url = url;
        this.bseId = bseId;
        this.mandateCode = mandateCode;
        this.showLoader = showLoader;
    }

    @Override
    public void onResponse(String response) {
        BseMandateFormActivity activity = this.activity;
        Ref.ObjectRef url = this.url;
        String bseid = this.bseId;
        String mandateCode = this.mandateCode;
        boolean isShowLoader = this.showLoader;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(bseid, "$bseid");
        Intrinsics.checkNotNullParameter(mandateCode, "$mandateCode");
        // Invalid JSON, a missing "result" object and any other Exception thrown below all land in
        // the catch, which offers the same retry as a non-zero status.
        try {
            JSONObject object = new JSONObject(response);
            String urlNew = (String) url.element;
            String result = object.optString("result").toString();
            String timestamp = DateFormatter.formatTime(System.currentTimeMillis());
            String ACTIVATE_MANDATES_BSE = ApiUrls.ACTIVATE_MANDATES_BSE;
            Intrinsics.checkNotNullExpressionValue(ACTIVATE_MANDATES_BSE, "ACTIVATE_MANDATES_BSE");
            // The log entry holds the request URL, a fixed request-type label, the "result" value
            // as text, the current time formatted by DateFormatter, and the activation endpoint.
            activity.logMandateEvent(urlNew, "GET API CONTAINS REQ IN URL", result, timestamp, ACTIVATE_MANDATES_BSE);
            // Status 0 counts as success, and "ResponseString" inside the "result" object becomes
            // lastUrl; when that object is missing, optJSONObject returns null and control passes
            // to the catch.
            if (object.optInt("status") == 0) {
                System.out.getClass();
                String optString2 = object.optJSONObject("result").optString("ResponseString");
                Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                activity.lastUrl = optString2;
                // While a submit is in progress the page is not opened; only isVerificationDone is
                // set.
                if (activity.isSubmitting) {
                    activity.isVerificationDone = true;
                } else {
                    // The new Intent replaces the activity's own intent before it is started, so
                    // later getIntent() calls return this WebActivity intent.
                    activity.setIntent(new Intent(activity, WebActivity.class));
                    activity.getIntent().putExtra("title", "Mandate Activation");
                    activity.getIntent().putExtra("url", activity.lastUrl);
                    activity.getIntent().putExtra("isShowLoader", true);
                    activity.startActivity(activity.getIntent());
                }
            } else {
                System.out.getClass();
                // isSubmitting is set before the dialog shows, so a second failing reply shows no
                // second dialog, and a later success only marks verification as done.
                if (!activity.isSubmitting) {
                    activity.isSubmitting = true;
                    activity.showRetryDialog(bseid, mandateCode);
                }
            }
            // Without the loader the method returns here and skips the dismiss at the end.
            if (!isShowLoader) {
                return;
            }
        } catch (Exception e) {
            if (!activity.isSubmitting) {
                activity.isSubmitting = true;
                activity.showRetryDialog(bseid, mandateCode);
            }
            if (!isShowLoader) {
                return;
            }
        } catch (Throwable th) {
            // Errors that are not Exceptions still dismiss the dialog when the loader is shown,
            // and then propagate.
            if (isShowLoader) {
                activity.statusDialog.dismiss();
            }
            throw th;
        }
        activity.statusDialog.dismiss();
    }
}
