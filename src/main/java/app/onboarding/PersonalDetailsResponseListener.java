package app.onboarding;

import com.android.volley.Response;

import org.json.JSONObject;

import lorvabex.common.onboarding.OnBoardingActivity;

/**
 * Answer to the PAN step save of an NSE account: the account (IIN) was created. Handled as the
 * create-IIN answer is (CreateIinListener): the details go into the onboarding JSON and the
 * flow continues, or goes to video KYC when KYC is not done.
 */
public final class PersonalDetailsResponseListener implements Response.Listener<JSONObject> {
    private final CreateIinListener createIin;

    public PersonalDetailsResponseListener(OnBoardingActivity activity, String url, JSONObject requestBody, String kycStatus,
                                           String investorName, String email, String mobile, String pan, String dob) {
        this.createIin = new CreateIinListener(activity, url, requestBody, kycStatus, investorName, email, mobile, pan, dob);
    }

    @Override
    public void onResponse(JSONObject response) {
        createIin.onResponse(response);
    }
}
