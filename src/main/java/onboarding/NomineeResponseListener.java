package onboarding;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import dates.DateUtils;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

/**
 * Reply to the nominee step's save (stepNo 3): the loader closes and the call is logged; on
 * status 0 the flow goes on to the bank step (3) with the reply's result and the saved nominees
 * kept for a later visit, otherwise the server's message is shown.
 */
public final class NomineeResponseListener implements Response.Listener<JSONObject> {
    public final BrokerNseOnBoardingActivity activity;
    public final String url;
    public final JSONObject nominees;
    public final int kind;

    public NomineeResponseListener(BrokerNseOnBoardingActivity activity, String url, JSONObject nominees, int kind) {
        this.activity = activity;
        this.url = url;
        this.nominees = nominees;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (activity.loader.getDialog() != null) {
            activity.loader.getDialog().dismiss();
        }
        if (activity.userSession != null) {
            AppUtils.saveRefreshKey(activity.userSession);
        }
        activity.sendOnboardingEvent(url, nominees.toString(), response.optString("result"),
                DateUtils.formatDateTime(System.currentTimeMillis()), ApiUrls.POST_CREATE_IIN_API);
        if (response.optInt("status") == 0) {
            JSONObject result = response.optJSONObject("result");
            if (result == null) {
                result = new JSONObject();
            }
            activity.nomineeJson = nominees;
            activity.extras.putString("domain_name", activity.domainName);
            activity.extras.putString("result", result.toString());
            activity.extras.putString("iinid", result.optString("iinid", activity.iinId));
            activity.extras.putString("appid", result.optString("appid"));
            activity.currentStep = 3;
            activity.navigateToStep(3, activity.extras);
        } else {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_LONG).show();
        }
    }
}
