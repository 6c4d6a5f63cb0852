/*
 * Handles the server reply to the create-IIN POST from the broker NSE onboarding activity. It
 * refreshes the saved key, dismisses the loader and then checks status. On status 0 it logs the
 * request and result as an onboarding event, then routes on the result's onboardingId and
 * signzyLink: a video KYC dialog for broker users, a fetch by ID for others, KycActivity when only
 * a link is present, or a retry snackbar. Any other status shows the server message with a retry
 * option.
 */
package app.broker.onboarding;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.android.material.appbar.AppBarLayout;

import dates.DateUtils;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.common.onboarding.KycActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class IinCreateResponseListener implements Response.Listener {
    public final BrokerNseOnBoardingActivity activity;
    /**
     * The URL reported with the onboarding event on success.
     */
    public final String url;
    /**
     * The JSON that was sent; it is logged as text with the event.
     */
    public final JSONObject requestJson;
    /**
     * Passed on as the result to the video KYC dialog, the fetch by ID or KycActivity.
     */
    public final String resultData;
    /**
     * The redirect URL handed on to whichever KYC path is taken.
     */
    public final String redirectUrl;

    public IinCreateResponseListener(BrokerNseOnBoardingActivity activity, String url,
                                     JSONObject requestJson, String resultData, String redirectUrl) {
        this.activity = activity;
        this.url = url;
        this.requestJson = requestJson;
        this.resultData = resultData;
        this.redirectUrl = redirectUrl;
    }

    @Override
    public final void onResponse(Object response) {
        BrokerNseOnBoardingActivity activity = this.activity;
        String url = this.url;
        JSONObject requestJson = this.requestJson;
        String mResultData = this.resultData;
        String reDirectUrl = this.redirectUrl;
        JSONObject jsonObject = (JSONObject) response;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(requestJson, "$jsonObject");
        Intrinsics.checkNotNullParameter(mResultData, "$mResultData");
        Intrinsics.checkNotNullParameter(reDirectUrl, "$reDirectUrl");
        UserSession userSession = activity.userSession;
        Intrinsics.checkNotNull(userSession);
        // The refresh key is saved before the status check, so failed replies save it too.
        AppUtils.saveRefreshKey(userSession);
        try {
            activity.loader.getDialog().dismiss();
            // Only status 0 continues to the KYC routing; any other value, including a missing
            // status read as 0 by optInt, is handled as described. A non-zero status shows the
            // message with retry.
            if ((jsonObject.optInt("status") == 0)) {
                // Log the event here
                String requestData = requestJson.toString();
                Intrinsics.checkNotNullExpressionValue(requestData, "toString(...)");

                // The result is logged as text, so an object result is recorded in its JSON form.
                String responseData = jsonObject.optString("result").toString();
                String dateTime = DateUtils.formatDateTime(System.currentTimeMillis());
                String API_URL = ApiUrls.POST_CREATE_IIN_API;
                Intrinsics.checkNotNullExpressionValue(API_URL, "POST_CREATE_IIN_API");
                activity.sendOnboardingEvent(url, requestData, responseData, dateTime, API_URL);
                // optJSONObject returns null when "result" is missing or not an object. That case
                // shows the server message with a retry option.
                JSONObject resultObj = jsonObject.optJSONObject("result");
                if (resultObj == null) {
                    AppUtils.showRetrySnackbar(activity.binding.appBar, jsonObject.optString("message"), activity);
                    return;
                }
                String signzyLink = resultObj.optString("signzyLink");
                String id = resultObj.optString("onboardingId");
                // An onboardingId that is empty or whitespace counts as absent. optString returns
                // an empty string for a missing key, so such a reply falls through to the link
                // check.
                boolean hasOnboardingId = true;
                if (id == null || StringsKt.isBlank(id)) {
                    hasOnboardingId = false;
                }
                if (hasOnboardingId) {
                    // With an ID, broker users go straight to the video KYC dialog, and other
                    // users first fetch the onboarding record by ID.
                    if (activity.isBrokerUser) {
                        Intrinsics.checkNotNull(signzyLink);
                        activity.showVideoKycDialog(mResultData, reDirectUrl, signzyLink);
                    } else {
                        Intrinsics.checkNotNull(signzyLink);
                        activity.fetchOnboardingById(id, reDirectUrl, signzyLink, mResultData);
                    }

                } else {
                    // Without an ID, a link that is non-empty and not the text "null" in any case
                    // starts KycActivity. Otherwise the server message is shown with retry.
                    if (!TextUtils.isEmpty(signzyLink) && !StringsKt.equals(signzyLink, "null", true)) {
                        // The current step is re-shown with its bundle, then KycActivity is
                        // started with the result, domain, link, caller tag and redirect URL as
                        // extras.
                        activity.navigateToStep(activity.currentStep, activity.stepBundle);
                        Intent intent = new Intent(activity, KycActivity.class);
                        intent.putExtra("result", mResultData);
                        intent.putExtra("domain_name", activity.domainName);
                        intent.putExtra("kyc_url", signzyLink);
                        intent.putExtra("callFrom", "onboardFromBroker");
                        intent.putExtra("redirect_url", reDirectUrl);
                        activity.startActivity(intent);
                    } else {
                        AppBarLayout appBarLayout = activity.binding.appBar;
                        Intrinsics.checkNotNullExpressionValue(appBarLayout, "appbar");
                        String optString = jsonObject.optString("message");
                        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                        AppUtils.showRetrySnackbar(appBarLayout, optString, activity);
                    }
                }
            } else {
                // The loader was already dismissed above; dismissing a dialog that is not showing
                // has no further effect.
                activity.loader.getDialog().dismiss();
                AppBarLayout appBarLayout2 = activity.binding.appBar;
                Intrinsics.checkNotNullExpressionValue(appBarLayout2, "appbar");
                String optString2 = jsonObject.optString("message");
                Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                AppUtils.showRetrySnackbar(appBarLayout2, optString2, activity);
            }
        } catch (Exception exception) {
            // Errors while handling the response are ignored
        }

    }
}
