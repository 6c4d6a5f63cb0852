package responses;

import com.android.volley.Response;

import org.json.JSONObject;

import app.callback.ApiRequestBuilder;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

/**
 * Reply to the BSE bank step's save (stepNo 4, sent by lorvabex.listeners.ClickRouter case 3). The
 * first bank's details go into the onboarding's JSON (as the client onboarding's bank reply keeps
 * them), then the reply is handled as every BSE step save is (ApiRequestBuilder kind 1: the log,
 * and the step the server names next).
 */
public final class BseBankAddResponseHandler implements Response.Listener<JSONObject> {
    public final BrokerBseOnBoardingActivity activity;
    public final String url;
    public final JSONObject body;
    public final JSONObject banks;

    public BseBankAddResponseHandler(BrokerBseOnBoardingActivity activity, String url, JSONObject body, JSONObject banks) {
        this.activity = activity;
        this.url = url;
        this.body = body;
        this.banks = banks;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject bank = banks.optJSONObject("bank1");
        if (response.optInt("status") == 0 && bank != null) {
            try {
                JSONObject details = activity.mJSONObject;
                details.put("ifscCode1", bank.optString("ifscCode"));
                details.put("accountNo1", bank.optString("accountNo"));
                details.put("bankName1", bank.optString("bankName"));
                details.put("branchName1", bank.optString("branchName"));
                details.put("bankAddr1", bank.optString("bankAddr"));
            } catch (Exception e) {
                // details not set up yet (or a JSON error): the step still goes on
            }
        }
        new ApiRequestBuilder(activity, url, body).onResponse(response);
    }
}
