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
    public final void onResponse(Object obj) {
        AppBarLayout appBarContent;
        OnBoardingActivity activity = this.activity;
        String url = this.url;
        JSONObject jSONObject = this.jsonObject;
        String str = this.redirectUrl;
        String str2 = this.resultData;
        JSONObject response = (JSONObject) obj;
        int requestCode = OnBoardingActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(jSONObject, "$jsonObject");
        Intrinsics.checkNotNullParameter(str, "$reDirectUrl");
        Intrinsics.checkNotNullParameter(str2, "$mResultData");
        UserSession session = activity.session;
        Intrinsics.checkNotNull(session);
        // The refresh key is saved before the status is checked, so it is saved even on a non-zero
        // status.
        AppUtils.saveRefreshKey(session);
        activity.progressDialog.getDialog().dismiss();
        try {
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
            // "result" is logged as text, whether it holds an object or a plain string.
            String obj2 = response.optString("result").toString();
            String formatTimestamp = DateUtils.formatTimestamp(System.currentTimeMillis());
            String str3 = ApiUrls.POST_CREATE_IIN_API;
            Intrinsics.checkNotNullExpressionValue(str3, "POST_CREATE_IIN_API");
            activity.logOnboardingStep(url, jSONObject2, obj2, formatTimestamp, str3);
            // optInt returns 0 when "status" is missing, so a response without a status is treated
            // as success.
            if (response.optInt("status") == 0) {
                // optJSONObject returns null if "result" is missing or not an object. An empty
                // object is used instead, so the response message is shown.
                JSONObject optJSONObject = response.optJSONObject("result");
                if (optJSONObject == null) optJSONObject = new JSONObject();
                String optString = optJSONObject.optString("signzyLink");
                String optString2 = optJSONObject.optString("onboardingId");
                // A non-blank onboardingId takes priority over the KYC link. The link is still
                // passed on, and optString gives "" when the link is absent.
                if ((optString2 != null && !StringsKt.isBlank(optString2) ? 0 : 1) == 0) {
                    Intrinsics.checkNotNull(optString);
                    activity.requestOnboardingStatus(optString2, str, optString, str2);
                    return;
                } else if (TextUtils.isEmpty(optString) || StringsKt.equals(optString, "null", true)) {
                    OnBoardingBinding onBoardingBinding = activity.binding;
                    if (onBoardingBinding != null) {
                        appBarContent = onBoardingBinding.appbar;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // navigateToStep is called before KycActivity starts, so the activity has
                    // already moved on when the user returns.
                    activity.navigateToStep(activity.stepNo, activity.getBundle());
                    Intent intent = new Intent(activity, KycActivity.class);
                    intent.putExtra("result", str2);
                    intent.putExtra("domain_name", activity.domainName);
                    intent.putExtra("kyc_url", optString);
                    intent.putExtra("redirect_url", str);
                    activity.startActivity(intent);
                    return;
                }
            } else {
                // The progress dialog was already dismissed above, so this is a second dismiss.
                activity.progressDialog.getDialog().dismiss();
                OnBoardingBinding onBoardingBinding2 = activity.binding;
                if (onBoardingBinding2 != null) {
                    appBarContent = onBoardingBinding2.appbar;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Reached on a non-zero status, or on status 0 with neither an id nor a usable link.
            Intrinsics.checkNotNullExpressionValue(appBarContent, "appbar");
            String optString3 = response.optString("message");
            Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
            AppUtils.showRetrySnackbar(appBarContent, optString3, activity);
        } catch (Exception unused) {
        }
    }

    public final OnBoardingActivity activity;
    public final JSONObject jsonObject;
    public final String redirectUrl;
    public final String resultData;
    public final String url;

    public IinCreateResponseListener(OnBoardingActivity onBoardingActivity, String str, JSONObject jSONObject, String str2, String str3) {
        this.activity = onBoardingActivity;
        this.url = str;
        this.jsonObject = jSONObject;
        this.redirectUrl = str2;
        this.resultData = str3;
    }
}
