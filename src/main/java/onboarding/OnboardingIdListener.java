package onboarding;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import app.util.AppUtils;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.common.onboarding.KycActivity;

/**
 * Reply to the onboarding-details call a client makes before video KYC. fetchOnboardingById hands
 * over, in its argument order, the step result (appId), the page KYC returns to (panNo) and the
 * KYC link (domain), as IinCreateResponseListener gave them. On status 0 the step is shown again
 * and KycActivity opens the link; otherwise the server's message is shown.
 */
public final class OnboardingIdListener implements Response.Listener<String> {
    public final BrokerNseOnBoardingActivity activity;
    public final String appId;
    public final String panNo;
    public final String domain;
    public final int kind;

    public OnboardingIdListener(BrokerNseOnBoardingActivity activity, String appId, String panNo, String domain, int kind) {
        this.activity = activity;
        this.appId = appId;
        this.panNo = panNo;
        this.domain = domain;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        if (activity.loader.getDialog() != null) {
            activity.loader.getDialog().dismiss();
        }
        try {
            JSONObject json = new JSONObject(response);
            if (activity.userSession != null) {
                AppUtils.saveRefreshKey(activity.userSession);
            }
            if (json.optInt("status") == 0) {
                activity.navigateToStep(activity.currentStep, activity.extras);
                Intent intent = new Intent(activity, KycActivity.class);
                intent.putExtra("result", appId);
                intent.putExtra("domain_name", activity.domainName);
                intent.putExtra("kyc_url", domain);
                intent.putExtra("callFrom", "onboardFromBroker");
                intent.putExtra("redirect_url", panNo);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
