/*
 * Handles the server's reply to the video-KYC onboarding request. On status 0 it logs the step,
 * opens KycActivity with the returned link, and posts a delayed action; on any other status it
 * shows the server's error through a retry snackbar. AppUtils.saveRefreshKey runs before the reply
 * is examined, so it also runs for error replies. The URL, request body, result text and redirect
 * URL captured at construction are reused for logging and as intent extras. Exceptions during
 * reply handling, including Kotlin's uninitialized-property errors, become a retry snackbar.
 */
package app.broker.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.android.material.appbar.AppBarLayout;

import app.databinding.BseOnboardingBinding;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import dates.DateUtils;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.common.onboarding.KycActivity;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class BseKycResponseListener implements Response.Listener {
    public final BrokerBseOnBoardingActivity activity;
    /**
     * url is used only as the first argument to logOnboardingStep, while resultData and
     * redirectUrl are forwarded unchanged as the result and redirect_url extras.
     */
    public final String url;
    public final JSONObject jsonObject;
    public final String resultData;
    public final String redirectUrl;

    public BseKycResponseListener( BrokerBseOnBoardingActivity activity,  String url,  JSONObject jsonObject,  String resultData,  String redirectUrl) {
        this.activity = activity;
        this.url = url;
        this.jsonObject = jsonObject;
        this.resultData = resultData;
        this.redirectUrl = redirectUrl;
    }

    @Override
    public final void onResponse(Object obj) {
        BrokerBseOnBoardingActivity brokerBseOnBoardingActivity = this.activity;
        final String RequestURI = this.url;
        final JSONObject jsonObject = this.jsonObject;
        final String mResultData = this.resultData;
        final String mUrl = this.redirectUrl;
        final JSONObject responseData = (JSONObject) obj;

        int i =  BrokerBseOnBoardingActivity.FIRST_STEP;
        // All five captured values must be non-null; checkNotNullParameter throws before any reply
        // handling otherwise.
        Intrinsics.checkNotNullParameter( brokerBseOnBoardingActivity, "this$0");
        Intrinsics.checkNotNullParameter( RequestURI, "$url");
        Intrinsics.checkNotNullParameter( jsonObject, "$jsonObject");
        Intrinsics.checkNotNullParameter( mResultData, "$mResultData");
        Intrinsics.checkNotNullParameter( mUrl, "$mUrl");


        UserSession session = brokerBseOnBoardingActivity.session;
        // This check sits outside the try block, so a null session throws out of onResponse
        // instead of reaching the snackbar handler.
        Intrinsics.checkNotNull(session);

        AppUtils.saveRefreshKey(session);

        // Any exception thrown below is caught, including the uninitialized-property errors, and
        // reported to the user.
        try {
            // The progress dialog is dismissed first on every path; the error branch then
            // dismisses it a second time.
            brokerBseOnBoardingActivity.progress.getDialog().dismiss();
            // optInt yields 0 when status is missing or not a number, so a reply without a status
            // is handled as success.
            int status = responseData.optInt("status");

            if (status == 0) {
                // The activity's dialog must have been created; a null field throws and ends in
                // the catch below.
                Dialog dialog = brokerBseOnBoardingActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();

                    String requestBody = jsonObject.toString();
                    Intrinsics.checkNotNullExpressionValue( requestBody, "toString(...)");

                    // The logged response is the result value as text, so an object result is
                    // logged in its JSON string form.
                    String responseBody = responseData.optString("result").toString();
                    String timestamp = DateUtils.formatTimestamp( System.currentTimeMillis());

                    String apiUrl = ApiUrls.POST_DO_VIDEO_KYC_API;
                    Intrinsics.checkNotNullExpressionValue( apiUrl, "POST_DO_VIDEO_KYC_API");

                    // Logging happens before the link check, so the step is recorded whether or
                    // not a link came back.
                    brokerBseOnBoardingActivity.logOnboardingStep(RequestURI, requestBody, responseBody, timestamp, apiUrl);

                    // optJSONObject returns null when result is not an object; the next line then
                    // throws a NullPointerException, which the catch turns into a snackbar.
                    JSONObject onboard = responseData.optJSONObject("result");

                    String kycUrl = onboard.optString("signzyLink");
                    String onboardingId = onboard.optString("onboardingId");

                    // The link counts as missing when it is empty or the literal text null,
                    // compared ignoring case.
                    if (!TextUtils.isEmpty(kycUrl) &&  !StringsKt.equals( kycUrl, "null", true)) {

                        // The extras carry the original result text, the session's domain name,
                        // the link, a fixed callFrom marker and the redirect URL.
                        Intent intent = new Intent(brokerBseOnBoardingActivity, KycActivity.class);
                        intent.putExtra("result",  mResultData);
                        UserSession session2 = brokerBseOnBoardingActivity.session;
                        Intrinsics.checkNotNull(session2);

                        intent.putExtra("domain_name", session2.getDomainName());
                        intent.putExtra("kyc_url", kycUrl);
                        intent.putExtra("callFrom", "onboardFromBroker");
                        intent.putExtra("redirect_url",  mUrl);
                        brokerBseOnBoardingActivity.startActivity(intent);
                    } else {
                        BseOnboardingBinding bseOnboardingBinding = brokerBseOnBoardingActivity.binding;
                        if (bseOnboardingBinding != null) {
                            AppBarLayout coordinatorLayout = bseOnboardingBinding.appbar;
                            Intrinsics.checkNotNullExpressionValue( coordinatorLayout, "appbar");

                            String error = responseData.optString("error");
                            Intrinsics.checkNotNullExpressionValue( error, "optString(...)");

                            AppUtils.showRetrySnackbar(coordinatorLayout, error, brokerBseOnBoardingActivity);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    // The no-argument Handler binds to the calling thread's looper; the
                    // DelayedAction is posted 500 ms later in both the link and no-link cases.
                    Handler handler = new Handler();
                    app.base.DelayedAction finishTask = new app.base.DelayedAction(16, brokerBseOnBoardingActivity);

                    handler.postDelayed(finishTask, 500);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
            } else {
                // Non-zero status: the server's error text is passed to showRetrySnackbar,
                // anchored on the app bar.
                brokerBseOnBoardingActivity.progress.getDialog().dismiss();
                BseOnboardingBinding bseOnboardingBinding2 = brokerBseOnBoardingActivity.binding;
                if (bseOnboardingBinding2 != null) {
                    AppBarLayout coordinatorLayout2 = bseOnboardingBinding2.appbar;
                    Intrinsics.checkNotNullExpressionValue( coordinatorLayout2, "appbar");

                    String error2 = responseData.optString("error");
                    Intrinsics.checkNotNullExpressionValue( error2, "optString(...)");

                    AppUtils.showRetrySnackbar(coordinatorLayout2, error2, brokerBseOnBoardingActivity);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } catch (Exception e) {
            // If binding is also missing, the exception is dropped with no message; String.valueOf
            // turns a null message into the text null.
            BseOnboardingBinding errorBinding = brokerBseOnBoardingActivity.binding;
            if (errorBinding != null) {
                AppUtils.showRetrySnackbar(errorBinding.appbar, String.valueOf(e.getMessage()), brokerBseOnBoardingActivity);
            }
        }
    }

}
