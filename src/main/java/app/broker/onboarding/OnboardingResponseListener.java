/*
 * Handles JSON success responses for two onboarding submissions of the NSE onboarding activity and
 * moves the flow on. Both branches save the refresh key and dismiss the loader. On status 0 they
 * log the exchange through sendOnboardingEvent, using the captured URL reference and request body,
 * then pass the result's stepNo minus one to navigateToStep. Kind 0 reports failures with a retry
 * snackbar and swallows exceptions. Any other kind also merges the submitted address into
 * mJSONObject, fills missing IIN and app ids, shows a dialog for status -1, and may branch off for
 * leads instead of navigating.
 */
package app.broker.onboarding;

import android.os.BaseBundle;

import com.android.volley.Response;
import com.iw.ninestar.R;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

import app.databinding.ActivityBrokerNseOnBoardingBinding;

import app.util.ApiUrls;
import app.util.AppUtils;
import dates.DateUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class OnboardingResponseListener implements Response.Listener {
    /**
     * 0 selects the first branch; any other value selects the address-merging branch.
     */
    public final int kind;
    public final BrokerNseOnBoardingActivity activity;
    /**
     * Reference to the request URL; its element is read only when the response arrives, so the log
     * gets whatever URL the reference holds at that moment.
     */
    public final Ref.ObjectRef url;
    /**
     * The body that was sent; it is logged as text and, for non-zero kinds, supplies the address
     * fields copied into mJSONObject.
     */
    public final JSONObject requestJson;

    public OnboardingResponseListener(BrokerNseOnBoardingActivity brokerNseOnBoardingActivity, Ref.ObjectRef urlRef, JSONObject requestJson, int kind) {
        this.kind = kind;
        this.activity = brokerNseOnBoardingActivity;
        this.url = urlRef;
        this.requestJson = requestJson;
    }

    /**
     * Both branches cast the response to JSONObject inside the try; a different type makes the
     * first branch return silently and the other show the generic retry snackbar.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        UserSession leadSession;
        JSONObject requestJson = this.requestJson;
        Object urlRef = this.url;
        final BrokerNseOnBoardingActivity brokerNseOnBoardingActivity = this.activity;
        switch (this.kind) {
            case 0:
                int initialStep = BrokerNseOnBoardingActivity.initialStep;
                Intrinsics.checkNotNullParameter(brokerNseOnBoardingActivity, "this$0");
                Intrinsics.checkNotNullParameter((Ref.ObjectRef) urlRef, "$url");
                Intrinsics.checkNotNullParameter(requestJson, "$mNomineeJson");
                UserSession userSession = brokerNseOnBoardingActivity.userSession;
                Intrinsics.checkNotNull(userSession);
                // Runs before the try and the status check, so every response in this branch saves
                // the refresh key, failed ones included; a null session throws here, outside the
                // catch.
                AppUtils.saveRefreshKey(userSession);
                try {
                    brokerNseOnBoardingActivity.loader.getDialog().dismiss();
                    JSONObject response = (JSONObject) obj;
                    if (response.optInt("status") == 0) {
                        // IIN details are refetched, with false as the second argument, as soon as
                        // status is 0 and before any check that a result object exists.
                        brokerNseOnBoardingActivity.fetchIinDetails(brokerNseOnBoardingActivity.iinId, false);
                        JSONObject result = response.optJSONObject("result");
                        String requestUrl = (String) ((Ref.ObjectRef) urlRef).element;
                        String requestBody = requestJson.toString();
                        Intrinsics.checkNotNullExpressionValue(requestBody, "toString(...)");
                        // optString gives an empty string for a missing result and the JSON text
                        // for an object; the toString call leaves the value unchanged.
                        String responseBody = response.optString("result").toString();
                        String timestamp = DateUtils.formatMillis(System.currentTimeMillis());
                        String apiUrl = ApiUrls.BSE_CREATE_UCC_API;
                        Intrinsics.checkNotNullExpressionValue(apiUrl, "BSE_CREATE_UCC_API");
                        // Logs the request URL, request body, result text, formatted current time
                        // and the BSE_CREATE_UCC_API constant.
                        brokerNseOnBoardingActivity.sendOnboardingEvent(requestUrl, requestBody, responseBody, timestamp, apiUrl);
                        if (result != null) {
                            brokerNseOnBoardingActivity.bundle.putString("iinid", brokerNseOnBoardingActivity.iinId);
                            BaseBundle baseBundle = brokerNseOnBoardingActivity.bundle;
                            JSONObject onboardingJson = brokerNseOnBoardingActivity.mJSONObject;
                            if (onboardingJson == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                                throw null;
                            }
                            // The bundle carries the activity's whole mJSONObject as text under
                            // result, not the response's result.
                            baseBundle.putString("result", onboardingJson.toString());
                            // stepNo minus one becomes the next step: stepNo 4 sets currentStep 3
                            // and navigates there, while a result without stepNo gives optInt 0
                            // and a step of -1.
                            int step = result.optInt("stepNo") - 1;
                            brokerNseOnBoardingActivity.currentStep = step;
                            brokerNseOnBoardingActivity.navigateToStep(step, brokerNseOnBoardingActivity.bundle);
                            return;
                        }
                        // Status 0 with result missing or not an object shows the response message
                        // with a retry action and closes the loader.
                        ActivityBrokerNseOnBoardingBinding binding = brokerNseOnBoardingActivity.binding;
                        if (binding != null) {
                            AppUtils.showRetrySnackbar(binding.appbar, response.optString("message"), brokerNseOnBoardingActivity);
                            brokerNseOnBoardingActivity.loader.getDialog().dismiss();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // A non-zero status closes the loader again and shows the message in a retry
                    // snackbar.
                    brokerNseOnBoardingActivity.loader.getDialog().dismiss();
                    ActivityBrokerNseOnBoardingBinding binding2 = brokerNseOnBoardingActivity.binding;
                    if (binding2 != null) {
                        AppUtils.showRetrySnackbar(binding2.appbar, response.optString("message"), brokerNseOnBoardingActivity);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    // Any exception ends this branch with no user feedback.
                    return;
                }
            default:
                int initialStep2 = BrokerNseOnBoardingActivity.initialStep;
                Intrinsics.checkNotNullParameter(brokerNseOnBoardingActivity, "this$0");
                Intrinsics.checkNotNullParameter((Ref.ObjectRef) urlRef, "$url");
                Intrinsics.checkNotNullParameter(requestJson, "$jsonObject");
                UserSession userSession2 = brokerNseOnBoardingActivity.userSession;
                Intrinsics.checkNotNull(userSession2);
                AppUtils.saveRefreshKey(userSession2);
                try {
                    brokerNseOnBoardingActivity.loader.getDialog().dismiss();
                    JSONObject response2 = (JSONObject) obj;
                    // Non-zero status: -1 shows the message in a dialog through showMessageDialog,
                    // and any other value shows it in a retry snackbar.
                    if (response2.optInt("status") != 0) {
                        brokerNseOnBoardingActivity.loader.getDialog().dismiss();
                        if (response2.optInt("status") != -1) {
                            ActivityBrokerNseOnBoardingBinding binding3 = brokerNseOnBoardingActivity.binding;
                            if (binding3 != null) {
                                AppUtils.showRetrySnackbar(binding3.appbar, response2.optString("message"), brokerNseOnBoardingActivity);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        String message = response2.optString("message");
                        Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                        brokerNseOnBoardingActivity.showMessageDialog(message);
                        return;
                    }
                    String requestUrl2 = (String) ((Ref.ObjectRef) urlRef).element;
                    String requestBody2 = requestJson.toString();
                    Intrinsics.checkNotNullExpressionValue(requestBody2, "toString(...)");
                    String responseBody2 = response2.optString("result").toString();
                    String timestamp2 = DateUtils.formatMillis(System.currentTimeMillis());
                    String apiUrl2 = ApiUrls.BSE_CREATE_UCC_API;
                    Intrinsics.checkNotNullExpressionValue(apiUrl2, "BSE_CREATE_UCC_API");
                    // Logging happens before the result check, so a status-0 reply is logged even
                    // when no result object follows.
                    brokerNseOnBoardingActivity.sendOnboardingEvent(requestUrl2, requestBody2, responseBody2, timestamp2, apiUrl2);
                    JSONObject result2 = response2.optJSONObject("result");
                    if (result2 != null) {
                        // fetchIinDetails receives the iinId held before this response; the id
                        // from the result is adopted only in the next step.
                        brokerNseOnBoardingActivity.fetchIinDetails(brokerNseOnBoardingActivity.iinId, false);
                        // Known ids are kept; the result's iinid and appid fill them only when
                        // they are empty, and if the result also lacks them they stay empty.
                        if (brokerNseOnBoardingActivity.iinId.length() == 0) {
                            String iinId = result2.optString("iinid");
                            Intrinsics.checkNotNullExpressionValue(iinId, "optString(...)");
                            brokerNseOnBoardingActivity.iinId = iinId;
                        }
                        if (brokerNseOnBoardingActivity.pendingValue.length() == 0) {
                            String appId = result2.optString("appid");
                            Intrinsics.checkNotNullExpressionValue(appId, "optString(...)");
                            brokerNseOnBoardingActivity.pendingValue = appId;
                        }
                        brokerNseOnBoardingActivity.bundle.putString("iinid", brokerNseOnBoardingActivity.iinId);
                        brokerNseOnBoardingActivity.bundle.putString("appid", brokerNseOnBoardingActivity.pendingValue);
                        JSONObject onboardingJson2 = brokerNseOnBoardingActivity.mJSONObject;
                        if (onboardingJson2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                            throw null;
                        }
                        // Copies the address fields from the submitted body into mJSONObject, so
                        // the bundle's result text includes them; a field missing from the body
                        // becomes an empty string.
                        onboardingJson2.put("address1", requestJson.optString("address1"));
                        JSONObject onboardingJson3 = brokerNseOnBoardingActivity.mJSONObject;
                        if (onboardingJson3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                            throw null;
                        }
                        onboardingJson3.put("address2", requestJson.optString("address2"));
                        JSONObject onboardingJson4 = brokerNseOnBoardingActivity.mJSONObject;
                        if (onboardingJson4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                            throw null;
                        }
                        onboardingJson4.put("pincode", requestJson.optString("pincode"));
                        JSONObject onboardingJson5 = brokerNseOnBoardingActivity.mJSONObject;
                        if (onboardingJson5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                            throw null;
                        }
                        onboardingJson5.put("city", requestJson.optString("city"));
                        JSONObject onboardingJson6 = brokerNseOnBoardingActivity.mJSONObject;
                        if (onboardingJson6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                            throw null;
                        }
                        onboardingJson6.put("state", requestJson.optString("state"));
                        BaseBundle baseBundle2 = brokerNseOnBoardingActivity.bundle;
                        JSONObject onboardingJson7 = brokerNseOnBoardingActivity.mJSONObject;
                        if (onboardingJson7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                            throw null;
                        }
                        baseBundle2.putString("result", onboardingJson7.toString());
                        // stepNo minus one becomes the current step, so stepNo 5 gives step 4.
                        int step2 = result2.optInt("stepNo") - 1;
                        brokerNseOnBoardingActivity.currentStep = step2;
                        boolean hasLeadFlag = result2.has("isLead");
                        int currentStep = brokerNseOnBoardingActivity.currentStep;
                        // has() guards getInt, which throws on a missing key. A missing or
                        // non-zero isLead navigates to the step, while isLead 0 branches off
                        // without navigating. A non-numeric isLead throws and is reported by the
                        // catch.
                        if (!hasLeadFlag || result2.getInt("isLead") != 0) {
                            brokerNseOnBoardingActivity.navigateToStep(currentStep, brokerNseOnBoardingActivity.bundle);
                            return;
                        }
                        // For a non-broker user with a session, the lead status is set to 0; a
                        // null session skips this.
                        if (!brokerNseOnBoardingActivity.isBrokerUser && (leadSession = brokerNseOnBoardingActivity.userSession) != null) {
                            leadSession.setLeadStatus("0");
                        }
                        // With cameFromBrokerMenu set, the result goes to searchByIin; otherwise
                        // fetchAppDetails is called with 2, pendingValue and the result.
                        if (brokerNseOnBoardingActivity.cameFromBrokerMenu) {
                            brokerNseOnBoardingActivity.searchByIin(result2);
                        } else {
                            brokerNseOnBoardingActivity.fetchAppDetails("2", brokerNseOnBoardingActivity.pendingValue, result2);
                        }
                        return;
                    }
                    // Status 0 without a result object shows the message with retry and closes the
                    // loader.
                    ActivityBrokerNseOnBoardingBinding binding4 = brokerNseOnBoardingActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppUtils.showRetrySnackbar(binding4.appbar, response2.optString("message"), brokerNseOnBoardingActivity);
                    brokerNseOnBoardingActivity.loader.getDialog().dismiss();
                    return;
                } catch (Exception e) {
                    // Any exception, such as a failed cast, shows a generic retry message, but
                    // only when the binding exists; with no binding the branch ends silently.
                    ActivityBrokerNseOnBoardingBinding binding5 = brokerNseOnBoardingActivity.binding;
                    if (binding5 != null) {
                        AppUtils.showRetrySnackbar(binding5.appbar, brokerNseOnBoardingActivity.getString(R.string.txt_something_wrong_try_again_later), brokerNseOnBoardingActivity);
                    }
                    return;
                }
        }
    }
}
