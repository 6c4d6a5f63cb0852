/*
 * Handles the JSON response of an onboarding create request sent from OnBoardingActivity. On
 * status 0 it logs the exchange and stores the returned iinid in the session. It writes the
 * captured investor details into the activity's mJSONObject and bundle and sets the step from the
 * server's stepNo. It then either navigates to that step (KYC status "0") or starts video KYC with
 * a portal link. Any other status resets onboarding state and shows the server message as an error
 * dialog (-1) or a retry snackbar.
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
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Volley success listener whose captured values are fixed at construction; it reads and writes the
 * activity's session, mJSONObject, bundle, stepNo and dialogs directly.
 */
public final class CreateIinListener implements Response.Listener {
    /**
     * Request URL, request body and investor inputs captured when the request was sent; onResponse
     * requires every one of them to be non-null.
     */
    public final OnBoardingActivity activity;
    public final String url;
    public final JSONObject jsonObject;
    public final String kycStatus;
    public final String investorName;
    public final String email;
    public final String mobile;
    public final String pan;
    public final String dob;

    public CreateIinListener(OnBoardingActivity activity, String url, JSONObject jsonObject, String kycStatus, String investorName,
                             String email, String mobile, String pan, String dob) {
        this.activity = activity;
        this.url = url;
        this.jsonObject = jsonObject;
        this.kycStatus = kycStatus;
        this.investorName = investorName;
        this.email = email;
        this.mobile = mobile;
        this.pan = pan;
        this.dob = dob;
    }

    @Override
    public final void onResponse(Object response) {
        OnBoardingActivity activity = this.activity;
        String url = this.url;
        JSONObject jsonObject = this.jsonObject;
        String kycStatus = this.kycStatus;
        String investorName = this.investorName;
        String email = this.email;
        String mobile = this.mobile;
        String pan = this.pan;
        String dob = this.dob;
        // The response must be a JSONObject; any other type fails this cast before the try block,
        // so no dialog is shown.
        JSONObject responseJson = (JSONObject) response;
        int classFlag = OnBoardingActivity.CLASS_FLAG;
        // Each captured value must be non-null; a null one throws here, outside the try block,
        // straight out of this method.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(jsonObject, "$jsonObject");
        Intrinsics.checkNotNullParameter(kycStatus, "$mKycStatus");
        Intrinsics.checkNotNullParameter(investorName, "$mInvestorName");
        Intrinsics.checkNotNullParameter(email, "$mEmail");
        Intrinsics.checkNotNullParameter(mobile, "$mMob");
        Intrinsics.checkNotNullParameter(pan, "$mPan");
        Intrinsics.checkNotNullParameter(dob, "$mDob");

        // Every exception inside is caught, including the uninitialised-property and null checks
        // below. The progress dialog is normally dismissed by then, so a failure is reported
        // with an error dialog.
        try {
            // A null session throws here and is caught, so the user sees the generic error dialog
            // instead of any server message.
            UserSession session = activity.session;
            Intrinsics.checkNotNull(session);
            AppUtils.saveRefreshKey(session);
            // The progress dialog is dismissed before the status is examined, so both the success
            // and failure paths start with it closed.
            activity.progressDialog.getDialog().dismiss();
            session = activity.session;
            Intrinsics.checkNotNull(session);
            AppUtils.saveRefreshKey(session);
            // optInt yields 0 when "status" is missing or not numeric, so such a response takes
            // the success path.
            if (responseJson.optInt("status") == 0) {
                // optJSONObject yields null when "result" is absent; result.toString() below then
                // throws, and the catch shows the generic error dialog.
                JSONObject result = responseJson.optJSONObject("result");
                String requestText = jsonObject.toString();
                Intrinsics.checkNotNullExpressionValue(requestText, "toString(...)");
                String resultText = result.toString();
                Intrinsics.checkNotNullExpressionValue(resultText, "toString(...)");
                // The request body, the result and the current time are handed to
                // logOnboardingStep together with the API constant, before either branch runs.
                String timestamp = DateUtils.formatTimestamp(System.currentTimeMillis());
                String api = ApiUrls.POST_CREATE_IIN_API;
                Intrinsics.checkNotNullExpressionValue(api, "POST_CREATE_IIN_API");
                activity.logOnboardingStep(url, requestText, resultText, timestamp, api);
                String iinId = result.optString("iinid");
                String iinUrl = "https://" + activity.domainName + ".portal.example/" + ApiUrls.IIN_URL_PATH + iinId;
                // The compare ignores case, but "0" has no case, so only the exact string "0"
                // takes the navigation branch; every other status, including an empty one, goes to
                // video KYC.
                if (StringsKt.equals(kycStatus, "0", true)) {
                    session = activity.session;
                    // Unlike the checks above, a null session here only skips storing the id.
                    if (session != null) {
                        session.setIinId(result.optString("iinid"));
                    }

                    // mJSONObject is re-read and checked before each put; if it was never
                    // initialised, the throw is caught and the generic error dialog appears. The
                    // puts change the activity's own object in place.
                    JSONObject details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    details.put("investorName", investorName);

                    details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    details.put("email", email);

                    details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    details.put("mobileNo", mobile);

                    details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    details.put("firstHolderPAN", pan);

                    details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    details.put("dob", dob);

                    BaseBundle bundle = activity.getBundle();
                    details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }

                    // The bundle's "result" entry holds the merged investor details, not the
                    // server's result object; the server's iinid and appid go into separate
                    // entries.
                    bundle.putString("result", details.toString());
                    activity.getBundle().putString("mKycStatus", kycStatus);
                    activity.getBundle().putString("iinid", result.optString("iinid"));
                    activity.getBundle().putString("appid", result.optString("appid"));
                    // The server's stepNo is reduced by one: stepNo 3 gives 2, and a missing
                    // stepNo gives -1. The value is stored on both the activity and the session.
                    int step = activity.stepNo = result.optInt("stepNo") - 1;
                    session = activity.session;
                    if (session != null) {
                        session.setStep(step);
                    }

                    session = activity.session;
                    if (session != null) {
                        // Navigates with the step read back from the session, which is the value
                        // just set; with no session, nothing navigates.
                        activity.navigateToStep(session.getStep(), activity.getBundle());
                    }
                } else {
                    // The same storage steps as the KYC "0" branch, followed by a video KYC start
                    // instead of navigation.
                    session = activity.session;
                    if (session != null) {
                        session.setIinId(result.optString("iinid"));
                    }

                    JSONObject details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    details.put("investorName", investorName);

                    details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    details.put("email", email);

                    details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    details.put("mobileNo", mobile);

                    details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    details.put("firstHolderPAN", pan);

                    details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }
                    details.put("dob", dob);

                    BaseBundle bundle = activity.getBundle();
                    details = activity.mJSONObject;
                    if (details == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                        throw null;
                    }

                    bundle.putString("result", details.toString());
                    activity.getBundle().putString("mKycStatus", kycStatus);
                    activity.getBundle().putString("iinid", result.optString("iinid"));
                    activity.getBundle().putString("appid", result.optString("appid"));
                    int step = activity.stepNo = result.optInt("stepNo") - 1;
                    session = activity.session;
                    if (session != null) {
                        session.setStep(step);
                    }

                    // optString yields an empty string rather than null when appid is missing, so
                    // this check passes in that case.
                    String appId = result.optString("appid");
                    Intrinsics.checkNotNullExpressionValue(appId, "optString(...)");
                    session = activity.session;
                    // A null session leaves the token null, which the following check turns into a
                    // caught exception and the generic error dialog.
                    String sessionToken;
                    if (session != null) {
                        sessionToken = session.getSessionToken();
                    } else {
                        sessionToken = null;
                    }

                    Intrinsics.checkNotNull(sessionToken);
                    // Passes the captured contact details, the server appid, the session token,
                    // the portal link and the activity's flow type to start video KYC.
                    activity.proceedToVideoKyc(email, mobile, appId, sessionToken, investorName, iinUrl, activity.mFlowType, activity.getBundle());
                }
            } else {
                // Non-zero status: the dialog is dismissed again, and the session's onboarding
                // state is reset before the message is shown.
                activity.progressDialog.getDialog().dismiss();
                session = activity.session;
                if (session != null) {
                    session.resetOnboardingState();
                }

                // Status -1 shows the server message in an error dialog; every other non-zero
                // status shows it in a retry snackbar anchored to the app bar.
                if (responseJson.optInt("status") == -1) {
                    String message = responseJson.optString("message");
                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                    activity.showErrorDialog(message);
                } else {
                    // An uninitialised binding throws here and is caught, so the generic error
                    // dialog replaces the snackbar.
                    OnBoardingBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    AppBarLayout appbar = binding.appbar;
                    Intrinsics.checkNotNullExpressionValue(appbar, "appbar");
                    String message = responseJson.optString("message");
                    Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                    AppUtils.showRetrySnackbar(appbar, message, activity);
                }
            }
        } catch (Exception e) {
            // failures while handling the response are shown to the user
            activity.showErrorDialog(activity.getString(R.string.txt_something_wrong_try_again_later));
        }
    }
}
