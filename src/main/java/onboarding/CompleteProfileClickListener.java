package onboarding;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

/**
 * "Complete profile" of the dialog shown for a profile that exists but is not activated: the
 * dialog closes and the flow opens the last step (tax details, 4) for that profile, with the
 * reply that raised the dialog as its result.
 */
public final class CompleteProfileClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final BrokerNseOnBoardingActivity activity;
    public final JSONObject response;
    public final int kind;

    public CompleteProfileClickListener(AlertDialog dialog, BrokerNseOnBoardingActivity activity,
            JSONObject response, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        JSONObject result = response != null ? response : new JSONObject();
        activity.extras.putString("domain_name", activity.domainName);
        activity.extras.putString("result", result.toString());
        activity.extras.putString("cameFrom", activity.navigationPoint);
        activity.extras.putString("iinid", result.optString("iinid", activity.iinId));
        activity.extras.putString("appid", result.optString("appid"));
        activity.currentStep = 4;
        activity.navigateToStep(4, activity.extras);
    }
}
