package app.errors;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity;

/**
 * Error listener of saving the risk questionnaire: the loader gives way to the questionnaire again
 * and the error is reported the app's usual way.
 */
public final class ErrorDispatcher implements Response.ErrorListener {
    private final int kind;
    private final Object target;

    public ErrorDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        RiskProfileQuestionnaireClientActivity activity = (RiskProfileQuestionnaireClientActivity) target;
        activity.binding.loaderView.hide();
        activity.binding.progressLayout.setVisibility(View.GONE);
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
    }
}
