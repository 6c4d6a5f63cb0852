/*
 * Handles the JSON reply to an onboarding request whose body, URL and form values were captured
 * when the listener was built. On status 0 it logs the exchange and writes the investor's details
 * into the activity's shared details object and bundle, together with ids and the step number from
 * the reply. It then moves to the next onboarding step, or starts video KYC with a link built from
 * the returned iinid when the KYC status is not "0". Any other status marks the session's request
 * as failed and shows the server's message. Every exception on this path ends in one generic error
 * dialog.
 */
package app.onboarding;

import android.os.BaseBundle;

import com.android.volley.Response;
import com.iw.ninestar.R;
import com.google.android.material.appbar.AppBarLayout;

import app.databinding.OnBoardingBinding;
import dates.DateUtils;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class KycResponseListener implements Response.Listener<JSONObject> {
    public final OnBoardingActivity activity;
    /**
     * A Ref holder whose element is read only when the reply arrives, so the logged URL is
     * whatever it holds at that moment.
     */
    public final Ref.ObjectRef url;
    public final JSONObject jsonObject;
    /**
     * The five form values are stored into the activity's details object on success; email,
     * mobileNo and investorName also go to video KYC.
     */
    public final String investorName;
    public final String email;
    public final String mobileNo;
    public final String pan;
    public final String dob;
    /**
     * Only the exact string "0" counts as KYC done; any other value, including an empty one, leads
     * to video KYC.
     */
    public final String kycStatus;

    public KycResponseListener(OnBoardingActivity onBoardingActivity, Ref.ObjectRef objectRef, JSONObject jsonObject, String investorName, String email, String mobileNo, String pan, String dob, String kycStatus) {
        this.activity = onBoardingActivity;
        this.url = objectRef;
        this.jsonObject = jsonObject;
        this.investorName = investorName;
        this.email = email;
        this.mobileNo = mobileNo;
        this.pan = pan;
        this.dob = dob;
        this.kycStatus = kycStatus;
    }

    @Override
    public final void onResponse(JSONObject response) {
        boolean kycPending;
        OnBoardingActivity onBoardingActivity = this.activity;
        Ref.ObjectRef objectRef = this.url;
        JSONObject requestJson = this.jsonObject;
        String investorName = this.investorName;
        String email = this.email;
        String mobileNo = this.mobileNo;
        String pan = this.pan;
        String dob = this.dob;
        String kycStatus = this.kycStatus;
        Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$url");
        Intrinsics.checkNotNullParameter(requestJson, "$jsonObject");
        Intrinsics.checkNotNullParameter(investorName, "$mInvestorName");
        Intrinsics.checkNotNullParameter(email, "$mEmail");
        Intrinsics.checkNotNullParameter(mobileNo, "$mMob");
        Intrinsics.checkNotNullParameter(pan, "$mPan");
        Intrinsics.checkNotNullParameter(dob, "$mDob");
        Intrinsics.checkNotNullParameter(kycStatus, "$mKycStatus");
        try {
            UserSession session = onBoardingActivity.session;
            Intrinsics.checkNotNull(session);
            // Runs before the status is read, so it also happens for failed replies.
            AppUtils.saveRefreshKey(session);
            // The loader is dismissed before branching, so every outcome below starts with it
            // closed.
            onBoardingActivity.progressDialog.getDialog().dismiss();
            // optInt gives 0 when "status" is missing or not a number, and that takes the success
            // branch.
            int status = response.optInt("status");
            if (status == 0) {
                // A missing "result" makes optJSONObject return null, and result.toString() then
                // throws into the catch, which shows the generic error.
                JSONObject result = response.optJSONObject("result");
                String requestUrl = (String) objectRef.element;
                String requestString = requestJson.toString();
                Intrinsics.checkNotNullExpressionValue(requestString, "toString(...)");
                String resultString = result.toString();
                Intrinsics.checkNotNullExpressionValue(resultString, "toString(...)");
                String timestamp = DateUtils.formatTimestamp(System.currentTimeMillis());
                String apiName = ApiUrls.BSE_CREATE_UCC_API;
                Intrinsics.checkNotNullExpressionValue(apiName, "BSE_CREATE_UCC_API");
                // The request and result are logged under the BSE_CREATE_UCC_API name before any
                // activity state changes.
                onBoardingActivity.logOnboardingStep(requestUrl, requestString, resultString, timestamp, apiName);
                String iinid = result.optString("iinid");
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                sb.append(onBoardingActivity.domainName);
                sb.append(".portal.example/");
                sb.append(ApiUrls.ONBOARDING_LINK_PATH);
                String onboardingUrl = sb.toString() + iinid;
                // Each read of mJSONObject repeats the unset check, so an uninitialised object
                // fails on the first put with no field written.
                JSONObject details = onBoardingActivity.mJSONObject;
                if (details == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                    throw null;
                }
                details.put("investorName", investorName);
                details = onBoardingActivity.mJSONObject;
                if (details == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                    throw null;
                }
                details.put("email", email);
                details = onBoardingActivity.mJSONObject;
                if (details == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                    throw null;
                }
                details.put("mobileNo", mobileNo);
                details = onBoardingActivity.mJSONObject;
                if (details == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                    throw null;
                }
                details.put("firstHolderPAN", pan);
                details = onBoardingActivity.mJSONObject;
                if (details == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                    throw null;
                }
                details.put("dob", dob);
                BaseBundle bundle = onBoardingActivity.getBundle();
                details = onBoardingActivity.mJSONObject;
                if (details == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                    throw null;
                }
                // The details are serialised into the bundle only after all five puts, so "result"
                // holds the updated copy.
                bundle.putString("result", details.toString());
                onBoardingActivity.getBundle().putString("mKycStatus", kycStatus);
                // The bundle's "iinid" key takes the reply's "uccid" field, while the link above
                // uses the reply's "iinid".
                onBoardingActivity.getBundle().putString("iinid", result.optString("uccid"));
                onBoardingActivity.getBundle().putString("appid", result.optString("appid"));
                // Stored one below the reply's value: a stepNo of 4 gives 3, and a missing stepNo
                // gives -1. The session gets the same number when it is present.
                onBoardingActivity.stepNo = result.optInt("stepNo") - 1;
                UserSession stepSession = onBoardingActivity.session;
                if (stepSession != null) {
                    stepSession.setStepNo(onBoardingActivity.stepNo);
                }
                // ignoreCase has no effect on "0", so this is an exact match.
                if (StringsKt.equals(kycStatus, "0", true)) {
                    kycPending = false;
                } else {
                    kycPending = true;
                }
                if (!kycPending) {
                    UserSession flowSession = onBoardingActivity.session;
                    if (flowSession != null) {
                        // Navigation follows the session's onboarding flow and uses the filled
                        // bundle. With no session the screen stays as it is, with the loader
                        // already gone.
                        int flow = flowSession.getOnboardingFlow();
                        onBoardingActivity.navigateToStep(flow, onBoardingActivity.getBundle());
                        return;
                    }
                    return;
                }
                // appid is read again for video KYC; optString gives "" when it is absent.
                String appId = result.optString("appid");
                Intrinsics.checkNotNullExpressionValue(appId, "optString(...)");
                UserSession brokerSession = onBoardingActivity.session;
                String brokerCode = brokerSession != null ? brokerSession.getBrokerCode() : null;
                // Video KYC needs a broker code. A null session or code throws, and the catch
                // below shows an error dialog.
                Intrinsics.checkNotNull(brokerCode);
                String kycMode = onBoardingActivity.kycMode;
                // Video KYC receives the captured email, mobile and name, the link built above,
                // the activity's kycMode and the same bundle.
                onBoardingActivity.proceedToVideoKyc(email, mobileNo, appId, brokerCode, investorName, onboardingUrl, kycMode, onBoardingActivity.getBundle());
            } else {
                UserSession failedSession = onBoardingActivity.session;
                if (failedSession != null) {
                    // The session's failure handling runs for every non-zero status, before any
                    // message is shown.
                    failedSession.onRequestFailed();
                }
                // Only -1 gets a blocking dialog. Any other non-zero status shows the server
                // message in a retry snackbar anchored on the app bar.
                if (response.optInt("status") == -1) {
                    String message = response.optString("message");
                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                    onBoardingActivity.showErrorDialog(message);
                } else {
                    OnBoardingBinding binding = onBoardingActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppBarLayout appbar = binding.appbar;
                    Intrinsics.checkNotNullExpressionValue(appbar, "appbar");
                    String message = response.optString("message");
                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                    AppUtils.showRetrySnackbar(appbar, message, onBoardingActivity);
                }
            }
        } catch (Exception e) {
            // JSONException from the puts and failures of the null or unset checks above all land
            // here. The user then sees only the generic string resource, not the server message or
            // the exception.
            onBoardingActivity.showErrorDialog(onBoardingActivity.getString(R.string.txt_something_wrong_try_again_later));
        }
    }
}
