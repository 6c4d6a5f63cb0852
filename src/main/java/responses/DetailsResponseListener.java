package responses;

import com.android.volley.Response;

import org.json.JSONObject;

import app.broker.ui.OnboardingResponseHandler;
import kotlin.jvm.internal.Ref;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

/**
 * Reply to the BSE host's save of the step-0 details (the UCC creation). It is handled as
 * OnboardingResponseHandler's kind 0 handles it, with the KYC status the step sent in its body
 * ("kycStatus", "0" when the PAN is KYC-verified).
 */
public final class DetailsResponseListener implements Response.Listener<JSONObject> {
    public final BrokerBseOnBoardingActivity activity;
    public final String url;
    public final JSONObject body;

    public DetailsResponseListener(BrokerBseOnBoardingActivity activity, String url, JSONObject body) {
        this.activity = activity;
        this.url = url;
        this.body = body;
    }

    @Override
    public void onResponse(JSONObject response) {
        Ref.ObjectRef<String> urlRef = new Ref.ObjectRef<>();
        urlRef.element = url;
        new OnboardingResponseHandler(activity, urlRef, body, body.optString("kycStatus", "0")).onResponse(response);
    }
}
