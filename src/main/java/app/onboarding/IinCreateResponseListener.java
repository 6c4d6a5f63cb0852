/*
 * Runs when the IIN-create request returns a JSON object. It first saves the refresh key and
 * closes the progress dialog outside the try, so these happen on any reply, then logs the request
 * and result through logOnboardingStep. The "status" and "result" fields pick one of three
 * outcomes. The url, request JSON, redirect URL and result data given at construction are carried
 * into the log, the status request or the KycActivity intent.
 */
package app.onboarding;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.android.material.appbar.AppBarLayout;

import app.databinding.OnBoardingBinding;

import dates.DateUtils;

import lorvabex.common.onboarding.KycActivity;
import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

// Response listener for the IIN-create call (POST_CREATE_IIN_API). Logs the call, then either continues
// with the returned onboarding id, opens the returned KYC link in KycActivity, or shows the response message.
public final class IinCreateResponseListener implements Response.Listener {
    /**
     * Any exception inside the try is swallowed. Status 0 with no "result" object shows the
     * response message.
     */
    @Override
    public final void onResponse(Object rawResponse) {
        AppBarLayout appBarContent;
        OnBoardingActivity activity = this.activity;
        String url = this.url;
        JSONObject requestJson = this.jsonObject;
        String redirectUrl = this.redirectUrl;
        String resultData = this.resultData;
        JSONObject response = (JSONObject) rawResponse;
        int requestCode = OnBoardingActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(requestJson, "$jsonObject");
        Intrinsics.checkNotNullParameter(redirectUrl, "$reDirectUrl");
        Intrinsics.checkNotNullParameter(resultData, "$mResultData");
        UserSession session = activity.session;
        Intrinsics.checkNotNull(session);
        AppUtils.saveRefreshKey(session);
        activity.progressDialog.getDialog().dismiss();
        try {
            String requestText = requestJson.toString();
            Intrinsics.checkNotNullExpressionValue(requestText, "toString(...)");
            String resultText = response.optString("result").toString();
            String formatTimestamp = DateUtils.formatTimestamp(System.currentTimeMillis());
            String endpoint = ApiUrls.POST_CREATE_IIN_API;
            Intrinsics.checkNotNullExpressionValue(endpoint, "POST_CREATE_IIN_API");
            activity.logOnboardingStep(url, requestText, resultText, formatTimestamp, endpoint);
            // optInt returns 0 when "status" is missing or not a number, so such a reply is
            // handled like a success.
            if (response.optInt("status") == 0) {
                // optJSONObject returns null if "result" is missing or not an object. An empty
                // object is used instead, so the response message is shown.
                JSONObject result = response.optJSONObject("result");
                if (result == null) result = new JSONObject();
                String signzyLink = result.optString("signzyLink");
                String onboardingId = result.optString("onboardingId");
                // The expression is 0 only when onboardingId is non-blank. For example, an id of
                // "A1" goes to requestOnboardingStatus, while a missing id gives "" from optString
                // and falls through to the link checks.
                if ((onboardingId != null && !StringsKt.isBlank(onboardingId) ? 0 : 1) == 0) {
                    Intrinsics.checkNotNull(signzyLink);
                    activity.requestOnboardingStatus(onboardingId, redirectUrl, signzyLink, resultData);
                    return;
                } else if (TextUtils.isEmpty(signzyLink) || StringsKt.equals(signzyLink, "null", true)) {
                    OnBoardingBinding binding = activity.binding;
                    if (binding != null) {
                        appBarContent = binding.appbar;
                    } else {
                        // UninitializedPropertyAccessException is a RuntimeException, so the catch
                        // below takes it and no snackbar call is made.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // The activity is moved to its current step before KycActivity starts with the
                    // link as "kyc_url" and the redirect URL and result data as extras.
                    activity.navigateToStep(activity.stepNo, activity.getBundle());
                    Intent intent = new Intent(activity, KycActivity.class);
                    intent.putExtra("result", resultData);
                    intent.putExtra("domain_name", activity.domainName);
                    intent.putExtra("kyc_url", signzyLink);
                    intent.putExtra("redirect_url", redirectUrl);
                    activity.startActivity(intent);
                    return;
                }
            } else {
                // Any non-zero status also ends in the retry snackbar carrying the reply's
                // "message".
                activity.progressDialog.getDialog().dismiss();
                OnBoardingBinding binding = activity.binding;
                if (binding != null) {
                    appBarContent = binding.appbar;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.checkNotNullExpressionValue(appBarContent, "appbar");
            String message = response.optString("message");
            Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
            // The snackbar is anchored on the app bar; optString gives "" when "message" is
            // missing, so the call still receives a non-null string.
            AppUtils.showRetrySnackbar(appBarContent, message, activity);
        } catch (Exception unused) {
        }
    }

    /**
     * The request JSON and the values below are fixed at construction and only read in onResponse.
     */
    public final OnBoardingActivity activity;
    public final JSONObject jsonObject;
    public final String redirectUrl;
    public final String resultData;
    public final String url;

    public IinCreateResponseListener(OnBoardingActivity activity, String url, JSONObject jsonObject, String redirectUrl, String resultData) {
        this.activity = activity;
        this.url = url;
        this.jsonObject = jsonObject;
        this.redirectUrl = redirectUrl;
        this.resultData = resultData;
    }
}
