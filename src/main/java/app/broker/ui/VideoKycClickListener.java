/*
 * Starts video KYC when its view is clicked. It checks re-authentication with the activity's
 * session, shows a progress dialog, and builds a JSON body from the captured contact and app
 * values plus the session username. It then queues a JSON request to the session's domain and API
 * path. The response goes to BseKycResponseListener, which also receives the URL, the body,
 * resultData and redirectUrl, and errors go to OnboardingErrorHandler.
 */
package app.broker.ui;

import android.view.View;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class VideoKycClickListener implements View.OnClickListener {
    public final BrokerBseOnBoardingActivity activity;
    /**
     * These values are fixed when the listener is built, so later edits on the screen are not seen
     * until a new listener is made.
     */
    public final String mail;
    public final String mobile;
    public final String appId;
    public final String name;
    public final String redirectUrl;
    public final String resultData;

    @Override
    public final void onClick(View view) {
        BrokerBseOnBoardingActivity activity = this.activity;
        String mail = this.mail;
        String mobile = this.mobile;
        String appId = this.appId;
        String name = this.name;
        String redirectUrl = this.redirectUrl;
        String resultData = this.resultData;
        int i = BrokerBseOnBoardingActivity.FIRST_STEP;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(mail, "$mMail");
        Intrinsics.checkNotNullParameter(mobile, "$mMobile");
        Intrinsics.checkNotNullParameter(appId, "$mAppId");
        Intrinsics.checkNotNullParameter(name, "$mName");
        Intrinsics.checkNotNullParameter(redirectUrl, "$mRedirectUrl");
        Intrinsics.checkNotNullParameter(resultData, "$mResultData");
        UserSession userSession = activity.session;
        // The username is needed first. A missing session or a missing username throws here,
        // before anything is shown.
        String username = userSession != null ? userSession.getUsername() : null;
        Intrinsics.checkNotNull(username);
        UserSession userSession2 = activity.session;
        Intrinsics.checkNotNull(userSession2);

        // The request is sent only when checkAndRefreshReAuth returns false. A true result skips
        // the whole send.
        if (!AppUtils.checkAndRefreshReAuth(activity, userSession2)) {
            activity.progress.show(R.drawable.progressbar, activity, "Proceeding to Video KYC...");
            UserSession userSession3 = activity.session;
            String domain = userSession3 != null ? userSession3.getDomainName() : null;
            UserSession userSession4 = activity.session;
            Intrinsics.checkNotNull(userSession4);
            String url = "https://" + domain + userSession4.getApiPath() + ApiUrls.VIDEO_KYC_API;
            try {
                JSONObject requestBody = new JSONObject();
                requestBody.put("email", mail);
                // Every "+91" is removed from the number, so "+911234567890" becomes "1234567890".
                // A number without it is sent unchanged.
                requestBody.put("phone", StringsKt.replace(mobile, "+91", "", false));
                requestBody.put("appid", appId);
                requestBody.put("username", username);
                requestBody.put("name", name);
                requestBody.put("redirectUrl", redirectUrl);
                BseKycResponseListener listener = new BseKycResponseListener(activity, url, requestBody, resultData, redirectUrl);
                OnboardingErrorHandler errorListener = new OnboardingErrorHandler(activity, 1);
                Request<?> volleyRequest = new OnboardingJsonRequest(url, requestBody, activity, listener, errorListener);
                // ErrorListener2 replaces the request's default retry policy.
                volleyRequest.setRetryPolicy(new ErrorListener2(activity));
                // Every click's request goes through the app's one request queue.
                AppApplication.requestQueue(activity).add(volleyRequest);
            } catch (Exception e) {
            }
        }
    }

    public VideoKycClickListener(BrokerBseOnBoardingActivity brokerBseOnBoardingActivity, String mail, String mobile, String appId, String name, String redirectUrl, String resultData) {
        this.activity = brokerBseOnBoardingActivity;
        this.mail = mail;
        this.mobile = mobile;
        this.appId = appId;
        this.name = name;
        this.redirectUrl = redirectUrl;
        this.resultData = resultData;
    }
}
