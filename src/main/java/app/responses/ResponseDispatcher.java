package app.responses;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONObject;

import app.util.AppUtils;
import lorvabex.common.riskProfile.RiskProfileActivity;
import lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity;

/**
 * Reply to saving the risk questionnaire: the loader gives way to the questionnaire again. With
 * status 0 the result screen opens with the profile and its validity from the result, and the
 * questionnaire closes; any other status shows the server's message.
 */
public final class ResponseDispatcher implements Response.Listener<JSONObject> {
    private final int kind;
    private final Object target;

    public ResponseDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        RiskProfileQuestionnaireClientActivity activity = (RiskProfileQuestionnaireClientActivity) target;
        activity.binding.loaderView.hide();
        activity.binding.progressLayout.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        if (response.optInt("status") != 0) {
            AppUtils.showErrorSnackbar(activity.binding.rvRiskAssesQues, response.optString("message"), activity);
            return;
        }
        JSONObject result = response.optJSONObject("result");
        Intent intent = new Intent(activity, RiskProfileActivity.class);
        if (result != null) {
            intent.putExtra("riskProfile", result.optString("riskProfile"));
            intent.putExtra("validUpto", result.optString("validUpto"));
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
